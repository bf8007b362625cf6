/*
 * Carries one review as plain text fields bound to identically named JSON keys under both
 * LoganSquare and Gson. A DataItem holds a list of these, and nothing here parses or checks the
 * values.
 */
package marathi.newspaper.marathi_news_live.compare.model.reviewlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One review; the rating is kept as text.
 */
@JsonObject
public class ReviewItem{

	@JsonField(name = "name")
	@SerializedName("name")
	private String name;

	/**
	 * A caller that needs a number must parse this itself and cope with null or non-numeric text.
	 */
	@JsonField(name = "rating")
	@SerializedName("rating")
	private String rating;

	@JsonField(name = "review")
	@SerializedName("review")
	private String review;

	@JsonField(name = "date")
	@SerializedName("date")
	private String date;

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setRating(String rating){
		this.rating = rating;
	}

	public String getRating(){
		return rating;
	}

	public void setReview(String review){
		this.review = review;
	}

	public String getReview(){
		return review;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}
}
