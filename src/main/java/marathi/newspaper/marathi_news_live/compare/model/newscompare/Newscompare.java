/*
 * Top-level getnewsdetail answer, whose data is a list of CompareItem entries of the kind
 * newscompareadapter displays.
 */
package marathi.newspaper.marathi_news_live.compare.model.newscompare;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getnewsdetail: the entries of one news.
 */
@JsonObject
public class Newscompare{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * Stays null when the answer has no data key. When handed to newscompareadapter, element i
	 * becomes row i.
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private List<CompareItem> data;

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

	public void setData(List<CompareItem> data){
		this.data = data;
	}

	public List<CompareItem> getData(){
		return data;
	}
}
