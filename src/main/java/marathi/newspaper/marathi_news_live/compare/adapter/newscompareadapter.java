/*
 * Binds a list of CompareItem entries into compare_row rows, one row per list element, with media
 * name, title, description and a Glide-loaded image. The adapter keeps the caller's list by
 * reference rather than copying it, so later changes to that list show only after the adapter is
 * notified. A row tap goes to Andyutil.openLink, which chooses between the system browser and an
 * in-app WebView.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.model.newscompare.CompareItem;

/**
 * The entries of one news side by side; a tap opens the entry's link.
 */
public class newscompareadapter extends RecyclerView.Adapter<newscompareadapter.ViewHolder> {
    Context context;
    ArrayList<CompareItem> comparelist;

    public newscompareadapter(Context context, ArrayList<CompareItem> comparelist) {
        this.context = context;
        this.comparelist = comparelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row root's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.compare_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is final so the click listener below can capture it, and the listener opens the
        // item bound at this position.
        final CompareItem item = comparelist.get(position);
        holder.media.setText(item.getMediaName());
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDescription());
        Glide.with(context).load(item.getImage()).into(holder.image);
        // A new listener is set on every bind and replaces the recycled row's old one, so a tap
        // opens the link of the entry currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Andyutil.openLink(context, item.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return comparelist.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView media, title, desc;
        ImageView image;

        ViewHolder(View view) {
            super(view);
            media = view.findViewById(R.id.comparemedia);
            title = view.findViewById(R.id.comparetitle);
            desc = view.findViewById(R.id.comparedesc);
            image = view.findViewById(R.id.compareimage);
        }
    }
}
