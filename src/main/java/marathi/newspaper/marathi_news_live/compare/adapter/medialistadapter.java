/*
 * Binds media to rows with a name, rating and picture. A tap passes the media id to the listener.
 * The pin button calls pin, which edits the "pinedmedia" list kept in Hawk according to the tab
 * named in MediaListFragment.newstype. setFilter swaps in a copy of a filtered list.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.fragments.MediaListFragment;
import marathi.newspaper.marathi_news_live.compare.interfacenow.MediaClick;
import marathi.newspaper.marathi_news_live.compare.model.medialist.DataItem;

/**
 * Media grid. A tap opens the media; the pin button pins it on the live and paper tabs and unpins
 * it on the pin tab (MediaListFragment.newstype "3").
 */
public class medialistadapter extends RecyclerView.Adapter<medialistadapter.ViewHolder> {
    Context context;
    ArrayList<DataItem> medialist;
    MediaClick listener;

    public medialistadapter(Context context, ArrayList<DataItem> medialist, MediaClick listener) {
        this.context = context;
        this.medialist = medialist;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.media_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DataItem item = medialist.get(position);
        holder.name.setText(item.getName());
        holder.rating.setText(item.getRating());
        Glide.with(context).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the media id is handed to the listener.
                listener.ClickMedia(item.getMediaId());
            }
        });
        holder.pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pin(item);
            }
        });
    }

    void pin(DataItem item) {
        // Read again on each tap, so pins made from other rows or tabs are seen; null means
        // nothing has been pinned yet.
        ArrayList<DataItem> pined = Hawk.get("pinedmedia");
        if (pined == null) {
            pined = new ArrayList<>();
        }
        DataItem same = null;
        // Matches by media id, not by object. The loop does not stop early, so when ids are
        // duplicated the last match is kept.
        for (DataItem p : pined) {
            if (p.getMediaId().equals(item.getMediaId())) {
                same = p;
            }
        }
        // On the pin tab, "3", the button always unpins: the match is removed, the list is stored
        // again and the listener is asked to refresh. If there is no match, same is null and
        // remove leaves the list unchanged.
        if (MediaListFragment.newstype.equals("3")) {
            pined.remove(same);
            Hawk.put("pinedmedia", pined);
            listener.refreshmedia(1);
        } else if (same == null) {
            pined.add(item);
            Hawk.put("pinedmedia", pined);
            Toast.makeText(context, item.getName() + " Pinned", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Already Pinned", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the shown list with a copy of list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void setFilter(ArrayList<DataItem> list) {
        medialist = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return medialist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, rating;
        ImageButton pin;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.mediaimage);
            name = view.findViewById(R.id.medianame);
            rating = view.findViewById(R.id.mediarating);
            pin = view.findViewById(R.id.pin);
        }
    }
}
