/*
 * Top of the parsed getinfo answer; a reader goes from Stepper to Data, and from there to
 * AppDetail or the CategoryItem list. The status and msg strings beside data are kept as sent,
 * with no check of their values.
 */
package marathi.newspaper.marathi_news_live.compare.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getinfo: the app settings and the news categories.
 */
@JsonObject
public class Stepper{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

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
