/*
 * Static helpers that read and write string and boolean values in one private SharedPreferences
 * file named by SP_NAME. Most methods take a Context and open the file on each call. getPrefs,
 * saveProjectValue and getValue reach the same file through the application instance instead.
 * Writes made with commit block until stored, while saveProjectValue uses apply. Search history
 * lives in a static in-memory list, and each addition rewrites the whole list to the file as JSON.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.oblalio.jetpack.LiveApplication;
import com.oblalio.jetpack.bean.search.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class ProjectPreferences {





	/**
	 * Every method uses this one file, so clearAll removes tokens, flags and history together.
	 */
	public final static String SP_NAME = "project";

	/**
	 * Shared by the whole process and starts empty in each new process; in this class only
	 * addSearchHistory adds to it.
	 */
	public static List<SearchHistory> searchHistories =  new ArrayList<SearchHistory>();

	/////////////////////////////////////////////////////////// 工具方法 //////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 工具方法 //////////////////////////////////////////////////////////////
	///获取基础的shaedPreferences
	public static SharedPreferences getPrefs(String sp_name) {
		// Uses the application instance as the context, so callers need no Context of their own.
		return LiveApplication.getInstance().getSharedPreferences(sp_name, Context.MODE_PRIVATE);
	}


	/////////////////////////////////////////////////////////// 功能方法 //////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////// 功能方法 //////////////////////////////////////////////////////////////
	/**
	 * 清除所有数据
	 *
	 * @param context
	 */
	public static void clearAll(Context context) {
		// commit writes synchronously and returns whether it succeeded; the result is ignored
		// here.
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * 清除节点key值
	 *
	 * @param context
	 */
	public static void removeKey(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		editor.commit();
	}

	
	//活动---------------------------------------------------------------------
	public static String getActivityId(Context context, String defValue) {
		// Returns defValue when ACTIVITY_ID has never been saved or has been removed.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("ACTIVITY_ID", defValue);
	}

	public static void saveActivityId(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("ACTIVITY_ID", value);
		editor.commit();
	}
	
	//Flag标志---------------------------------------------------------------------
	public static Boolean getFlag(Context context,String key){
		// An unset flag reads as false.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void saveFlag(Context context,String key,Boolean value){
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		// putBoolean takes a primitive, so a null value throws NullPointerException when it is
		// unboxed.
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	
	// 设备唯一标识---------------------------------------------------------------------
	public static String getDeviceToken(Context context,String defaultValue){
		// Stored under "deviceToken", separate from the "token" key that getToken reads.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("deviceToken", defaultValue);
	}
	
	public static void saveDeviceToken(Context context,String value){
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("deviceToken", value);
		editor.commit();
	}
	
	//设备token---------------------------------------------------------------------
	public static String getToken(Context context, String defValue) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("token", defValue);
	}

	public static void saveToken(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("token", value);
		editor.commit();
	}
	
	//设备tabId---------------------------------------------------------------------
	public static String getTabId(Context context, String defValue) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("TAB_ID", defValue);
	}

	public static void saveTabId(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("TAB_ID", value);
		editor.commit();
	}
	
	public static String getProjectName(Context context, String defValue) {
		// Nothing here writes a dedicated value for "project", but saveValue or saveProjectValue
		// can set it when given that key.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("project", defValue);
	}
	
	/**
	 * Generic form of the string getters above, for any key in the same file.
	 */
	public static String getStringValue(Context context,String key,String defValue) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void saveValue(Context context,String key,String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
/////////////////////////////////////////////////////////  大转盘============================
    public static void saveLuckyDraw(Context context,String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("Lucky_draw", value);
        editor.commit();
    }
    
    public static String getLuckyDraw(Context context,String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("Lucky_draw", defValue);
    }


    /////////////////////////////////////////////////////////  搜索历史============================
    /**
     * 添加历史搜索记录
     * @param context
     * @param name 添加的数据
     */
    public static void addSearchHistory(Context context, String name){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        // The name is not checked against earlier entries, so adding the same name twice stores it
        // twice.
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(name);
        // The newest entry goes first.
        searchHistories.add(0, searchHistory);
        // The whole list is serialised each time. For example, adding "a" and then "b" stores a
        // JSON array with b first, then a.
        String json = new Gson().toJson(searchHistories);
        // Under a key of its own: "project" holds the project name that getProjectName reads.
        editor.putString("SEARCH_HISTORY",json);
        editor.commit();
    }


	// 保存数据
	public static void saveProjectValue(String key, String value) {
		// apply writes to memory at once and to disk in the background, unlike the commit calls
		// elsewhere in this class.
		getPrefs(SP_NAME).edit().putString(key, value).apply();
	}

	// 获取数据
	public static String getValue(String key, String defaultValue) {
		// Reads the same file as the Context-based getters, so it sees values they saved.
		return getPrefs(SP_NAME).getString(key, defaultValue);
	}

	

}
