/*
 * Login answer mapped for LoganSquare and Gson; data holds a single user object.
 */
package marathi.newspaper.marathi_news_live.compare.model.login;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login.
 */
@JsonObject
public class Login{

	@JsonField(name = "status")
	@SerializedName("status")
	private String status;

	@JsonField(name = "msg")
	@SerializedName("msg")
	private String msg;

	/**
	 * A single UserData rather than a list; it stays null when the answer has no data key.
	 */
	@JsonField(name = "data")
	@SerializedName("data")
	private UserData data;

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

	public void setData(UserData data){
		this.data = data;
	}

	public UserData getData(){
		return data;
	}
}
