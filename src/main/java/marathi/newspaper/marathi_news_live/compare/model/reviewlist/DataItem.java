/*
 * Binds one element of a review-list answer's data array to its list of ReviewItem objects,
 * readable by both LoganSquare and Gson through the paired annotations on the field.
 */
package marathi.newspaper.marathi_news_live.compare.model.reviewlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holder of the reviews of a page.
 */
@JsonObject
public class DataItem{

	@JsonField(name = "review")
	@SerializedName("review")
	private List<ReviewItem> review;

	public void setReview(List<ReviewItem> review){
		this.review = review;
	}

	public List<ReviewItem> getReview(){
		return review;
	}
}
