/*
 * Shows the pending news entries of an AddNews submission, each with its title, link and a delete
 * button, and leaves removal to the listener.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.interfacenow.addnewsdlt;
import marathi.newspaper.marathi_news_live.compare.model.addnewsmodel.AddNewsModel;

/**
 * The entries of an AddNews submission; delete hands the row's position to the listener.
 */
public class addnewsadapter extends RecyclerView.Adapter<addnewsadapter.ViewHolder> {
    Context context;
    /**
     * The owner's list is kept by reference, and getItemCount reads its current size, so removals
     * made on that list show up on the next rebind.
     */
    ArrayList<AddNewsModel> addnewslist;
    addnewsdlt listener;

    public addnewsadapter(Context context, ArrayList<AddNewsModel> addnewslist, addnewsdlt listener) {
        this.context = context;
        this.addnewslist = addnewslist;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.addnews_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AddNewsModel item = addnewslist.get(position);
        holder.title.setText(item.getNewstitel());
        holder.link.setText(item.getNewslink());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so after earlier rows are deleted it
                // still gives this row's current index; it returns RecyclerView.NO_POSITION (-1)
                // if the row is no longer in the data.
                listener.Addnewsdlt(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return addnewslist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, link;
        Button delete;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.addtitle);
            // The link text view has the id addmedia.
            link = view.findViewById(R.id.addmedia);
            delete = view.findViewById(R.id.delete);
        }
    }
}
