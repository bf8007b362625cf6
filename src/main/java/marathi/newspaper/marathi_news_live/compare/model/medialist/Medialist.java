/*
 * Top-level media list answer, with string status and msg and a list of medialist DataItem.
 */
package marathi.newspaper.marathi_news_live.compare.model.medialist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getmedia and getselctedmedia.
 */
@JsonObject
public class Medialist{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * Null, not empty, when the answer has no data key.
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private List<DataItem> data;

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

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
		return data;
	}
}
