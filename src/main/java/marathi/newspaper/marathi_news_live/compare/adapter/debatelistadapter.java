/*
 * Binds debates to rows that show the name, media, rating and picture. A tap on a row opens the
 * debate's URL. The rate button stores the debate's name in DebateListFragment's static field and
 * passes the debate id to the listener. The reviews button opens ReviewList for that debate, and
 * setFilter swaps in a copy of a filtered list.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.ReviewList;
import marathi.newspaper.marathi_news_live.compare.extra.Andyutil;
import marathi.newspaper.marathi_news_live.compare.fragments.DebateListFragment;
import marathi.newspaper.marathi_news_live.compare.interfacenow.MediaClick;
import marathi.newspaper.marathi_news_live.compare.model.debatelist.DebateItem;

/**
 * Debate grid. A tap opens the debate's link, rate hands the debate to the listener's rating
 * dialog, reviews opens its reviews.
 */
public class debatelistadapter extends RecyclerView.Adapter<debatelistadapter.ViewHolder> {
    Context context;
    ArrayList<DebateItem> debatelist;
    /**
     * Receives the debate id through ClickMedia when rate is tapped.
     */
    MediaClick listener;

    public debatelistadapter(Context context, ArrayList<DebateItem> debatelist, MediaClick listener) {
        this.context = context;
        this.debatelist = debatelist;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.debate_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the anonymous handlers can capture it; each bind sets new handlers, so a
        // recycled row never acts on an old debate.
        final DebateItem item = debatelist.get(position);
        holder.name.setText(item.getDebateName());
        holder.media.setText(item.getMediaName());
        holder.rating.setText(item.getRating());
        // Glide loads into the recycled ImageView and replaces any earlier request for that view.
        Glide.with(context).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Andyutil.openLink(context, item.getDebateUrl());
            }
        });
        holder.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener call so that whatever the listener opens can read the
                // name of the debate being rated from the static field.
                DebateListFragment.Debatename = item.getDebateName();
                listener.ClickMedia(item.getDebateId());
            }
        });
        holder.reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReviewList gets the debate id under the "MediaID" key; the type "debate" tells
                // it apart from a media id.
                Intent intent = new Intent(context, ReviewList.class);
                intent.putExtra("type", "debate");
                intent.putExtra("MediaID", item.getDebateId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the shown list with a copy of list, so later changes to the caller's list do not
     * reach the adapter; an empty list shows no rows.
     */
    public void setFilter(ArrayList<DebateItem> list) {
        debatelist = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return debatelist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, media, rating;
        Button rate, reviews;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.debateimage);
            name = view.findViewById(R.id.debatename);
            media = view.findViewById(R.id.debatemedia);
            rating = view.findViewById(R.id.debaterating);
            rate = view.findViewById(R.id.rate);
            reviews = view.findViewById(R.id.reviews);
        }
    }
}
