/*
 * Maps the user object of a login answer. The snake_case user_id key maps to userId, and the other
 * keys match their field names. All four values are strings.
 */
package marathi.newspaper.marathi_news_live.compare.model.login;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The user that logged in; image may be missing.
 */
@JsonObject
public class UserData{

	/**
	 * Kept as the string the server sends, with no numeric parsing.
	 */
	@JsonField(name = "user_id")
	@SerializedName("user_id")
	private String userId;

	@JsonField(name = "name")
	@SerializedName("name")
	private String name;

	@JsonField(name = "email")
	@SerializedName("email")
	private String email;

	@JsonField(name = "image")
	@SerializedName("image")
	private String image;

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}
}
