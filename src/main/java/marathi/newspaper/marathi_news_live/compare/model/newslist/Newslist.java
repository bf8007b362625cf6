/*
 * Top-level getnews answer, which NewsListFragment parses with LoganSquare.
 */
package marathi.newspaper.marathi_news_live.compare.model.newslist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getnews.
 */
@JsonObject
public class Newslist{

	/**
	 * NewsListFragment treats only the exact string "true" as success and shows msg as a toast
	 * otherwise.
	 */
	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * firstloadnow copies this into the fragment's list with addAll, which throws if the list is
	 * null.
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private List<NewsItem> data;

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public String getMsg(){
		return msg;
	}

	public void setData(List<NewsItem> data){
		this.data = data;
	}

	public List<NewsItem> getData(){
		return data;
	}
}
