/*
 * Holds the settings block of the getinfo answer, reached as Stepper, then Data, then this object.
 * Fields and JSON keys match one to one under both LoganSquare and Gson. Absent keys leave their
 * fields null, since nothing here sets defaults or checks values.
 */
package marathi.newspaper.marathi_news_live.compare.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of the app as the server keeps them; every value is text.
 */
@JsonObject
public class AppDetail{

	/**
	 * An id held as text: comparing it with a number, or with an id written differently such as
	 * with a leading zero, needs a parse first.
	 */
	@JsonField(name = "app_id")
	@SerializedName("app_id")
	private String appId;

	@JsonField(name = "state_id")
	@SerializedName("state_id")
	private String stateId;

	@JsonField(name = "app_name")
	@SerializedName("app_name")
	private String appName;

	/**
	 * unit1 to unit3 and more1 to more3 come as numbered triples, but each is an independent
	 * string and no link between them is enforced here.
	 */
	@JsonField(name = "unit1")
	@SerializedName("unit1")
	private String unit1;

	@JsonField(name = "unit2")
	@SerializedName("unit2")
	private String unit2;

	@JsonField(name = "unit3")
	@SerializedName("unit3")
	private String unit3;

	@JsonField(name = "more1")
	@SerializedName("more1")
	private String more1;

	@JsonField(name = "more2")
	@SerializedName("more2")
	private String more2;

	@JsonField(name = "more3")
	@SerializedName("more3")
	private String more3;

	/**
	 * MainTest puts "4" here for the server's first app and expects MainActivity to open on its
	 * debate tab, so this value decides the starting tab.
	 */
	@JsonField(name = "other")
	@SerializedName("other")
	private String other;

	@JsonField(name = "declaration")
	@SerializedName("declaration")
	private String declaration;

	@JsonField(name = "email")
	@SerializedName("email")
	private String email;

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setStateId(String stateId){
		this.stateId = stateId;
	}

	public String getStateId(){
		return stateId;
	}

	public void setAppName(String appName){
		this.appName = appName;
	}

	public String getAppName(){
		return appName;
	}

	public void setUnit1(String unit1){
		this.unit1 = unit1;
	}

	public String getUnit1(){
		return unit1;
	}

	public void setUnit2(String unit2){
		this.unit2 = unit2;
	}

	public String getUnit2(){
		return unit2;
	}

	public void setUnit3(String unit3){
		this.unit3 = unit3;
	}

	public String getUnit3(){
		return unit3;
	}

	public void setMore1(String more1){
		this.more1 = more1;
	}

	public String getMore1(){
		return more1;
	}

	public void setMore2(String more2){
		this.more2 = more2;
	}

	public String getMore2(){
		return more2;
	}

	public void setMore3(String more3){
		this.more3 = more3;
	}

	public String getMore3(){
		return more3;
	}

	public void setOther(String other){
		this.other = other;
	}

	public String getOther(){
		return other;
	}

	public void setDeclaration(String declaration){
		this.declaration = declaration;
	}

	public String getDeclaration(){
		return declaration;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}
}
