/*
 * Top level of a review-list answer: a status string and a page count sit beside a list of
 * DataItem groups, each holding ReviewItem objects, all bound by both LoganSquare and Gson.
 */
package marathi.newspaper.marathi_news_live.compare.model.reviewlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of reviews; page is the number of pages there are.
 */
@JsonObject
public class Reviewlist{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	/**
	 * A primitive int, so an answer without this key leaves it at 0 rather than null.
	 */
	@JsonField(name = "page")
	@SerializedName("page")
	private int page;

	@JsonField(name = "data")
	@SerializedName("data")
	private List<DataItem> data;

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setPage(int page){
		this.page = page;
	}

	public int getPage(){
		return page;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
		return data;
	}
}
