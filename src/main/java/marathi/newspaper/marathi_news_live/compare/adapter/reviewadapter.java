/*
 * Shows ReviewItem rows in the review_row layout, one row per element of the list it was given:
 * reviewer name, star rating, review text and date. The rows have no click handling.
 */
package marathi.newspaper.marathi_news_live.compare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import marathi.newspaper.marathi_news_live.compare.R;
import marathi.newspaper.marathi_news_live.compare.model.reviewlist.ReviewItem;

public class reviewadapter extends RecyclerView.Adapter<reviewadapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount always reports the current size of the caller's list.
     */
    Context context;
    ArrayList<ReviewItem> reviewlist;

    public reviewadapter(Context context, ArrayList<ReviewItem> reviewlist) {
        this.context = context;
        this.reviewlist = reviewlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.review_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReviewItem item = reviewlist.get(position);
        holder.name.setText(item.getName());
        // The rating comes as text and is parsed to a float for the RatingBar, so "3.5" sets 3.5.
        // Non-numeric text makes parseFloat throw NumberFormatException during binding, and null
        // throws NullPointerException.
        holder.rating.setRating(Float.parseFloat(item.getRating()));
        holder.review.setText(item.getReview());
        holder.date.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return reviewlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, review, date;
        RatingBar rating;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.reviewname);
            rating = view.findViewById(R.id.reviewrating);
            review = view.findViewById(R.id.reviewtext);
            date = view.findViewById(R.id.reviewdate);
        }
    }
}
