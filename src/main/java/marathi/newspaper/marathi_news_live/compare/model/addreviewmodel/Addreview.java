/*
 * Maps a status and msg answer for both LoganSquare (@JsonField) and Gson (@SerializedName). The
 * key names match the field names, so either parser fills the same two fields.
 */
package marathi.newspaper.marathi_news_live.compare.model.addreviewmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Answer that carries only a status and a message.
 */
@JsonObject
public class Addreview{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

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
}
