/*
 * Shows NewsItem rows in the news_row layout and passes user actions to a NewsClick listener
 * instead of handling them itself. A row tap calls Clicknews with the news id. The review button
 * calls ClickReview with the same id, false for the videos flag, and the title. NewsListFragment
 * builds a new adapter on every reload instead of reusing this one.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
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
import marathi.newspaper.marathi_news_live.compare.interfacenow.NewsClick;
import marathi.newspaper.marathi_news_live.compare.model.newslist.NewsItem;

/**
 * News rows: a tap opens the comparison, the review button the news's reviews.
 */
public class newslistadapter extends RecyclerView.Adapter<newslistadapter.ViewHolder> {
    Context context;
    ArrayList<NewsItem> newslist;
    /**
     * Receives both kinds of click. It must not be null, because the listeners call it without a
     * check.
     */
    NewsClick listener;

    public newslistadapter(Context context, ArrayList<NewsItem> newslist, NewsClick listener) {
        this.context = context;
        this.newslist = newslist;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsItem item = newslist.get(position);
        holder.title.setText(item.getTitle());
        // count arrives as a string and is shown with a suffix. For example, "4" is displayed as
        // "4 Media".
        holder.count.setText(item.getCount() + " Media");
        Glide.with(context).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.Clicknews(item.getNewsId());
            }
        });
        // The button is its own click target, so a tap on it reaches ClickReview and not the row
        // listener set above.
        holder.review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ClickReview(item.getNewsId(), false, item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return newslist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, count;
        Button review;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.newsimage);
            title = view.findViewById(R.id.newstitle);
            count = view.findViewById(R.id.newscount);
            review = view.findViewById(R.id.newsreview);
        }
    }
}
