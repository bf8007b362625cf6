/*
 * The getmediadetail answer. Its data is a single medialist DataItem, the same class the media
 * list uses, so one media reads the same way in both answers.
 */
package marathi.newspaper.marathi_news_live.compare.model.mediadetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import marathi.newspaper.marathi_news_live.compare.model.medialist.DataItem;

/**
 * Answer of getmediadetail.
 */
@JsonObject
public class Mediadetail{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * Imported from the medialist package; the newsmedialistadd and debatelist packages each have
	 * their own DataItem classes.
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private DataItem data;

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

	public void setData(DataItem data){
		this.data = data;
	}

	public DataItem getData(){
		return data;
	}
}
