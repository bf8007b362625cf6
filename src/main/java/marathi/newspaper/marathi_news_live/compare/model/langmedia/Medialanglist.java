/*
 * Top-level langlist answer: status and msg as strings, and data as an object that holds the
 * language list rather than a list itself.
 */
package marathi.newspaper.marathi_news_live.compare.model.langmedia;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of langlist.
 */
@JsonObject
public class Medialanglist{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * An object, so readers reach the items through getData().getLanguage().
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private Data data;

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

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}
}
