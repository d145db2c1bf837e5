/*
 * Wraps one SharedPreferences file behind a lazily created singleton; the file is named after the
 * application's package name and opened with MODE_PRIVATE. The Context comes from
 * BaseLibApp.getInstance() in a static field initializer, so that call must return a live context
 * before the class is first used. Writes go through apply(), which updates the in-memory values at
 * once and saves to disk asynchronously. Besides primitive getters and setters, the class stores
 * arbitrary objects as Java-serialized bytes in Base64 strings, and getValue reads a typed value
 * by dispatching on the requested class.
 */
package com.peldevo.baselib.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.peldevo.baselib.base.BaseLibApp;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * SP共享数据小工具类  ----使用了单例
 */
public class SPUtils {

    /**
     * Static, so every SPUtils instance reads and writes the same preferences file.
     */
    private static SharedPreferences mSharedPreference;
    public static Context mContext  = BaseLibApp.getInstance();
    public static SPUtils mSpUtils;

    /**
     * Opens the file only if no earlier call has done so, so creating more instances does not
     * reopen it.
     */
    public SPUtils() {
        if (mSharedPreference == null) {
            createSharedPreference(mContext.getPackageName());
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SPUtils getInstance() {
        if (mSpUtils == null)
            mSpUtils = new SPUtils();
        return mSpUtils;
    }

    /**
     * 创建SharedPreference对象
     * @param spName SharedPreference名称
     */
    public static void createSharedPreference(String spName){
        // Replaces the reference used by every method of every instance, so calling this with
        // another name redirects all later reads and writes to that file.
        mSharedPreference = mContext.getSharedPreferences(spName,Context.MODE_PRIVATE);
    }
    /**
     * 清除所有数据
     */
    public void clear() {
        // Removes every key, including the users saved by SPUser and SPSellerUser. Their static
        // caches are not touched, so they keep returning the old user until logout clears them.
        mSharedPreference.edit().clear().apply();
    }

    public String getString(String key, String defaultValue) {
        return mSharedPreference.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        mSharedPreference.edit().putString(key, value).apply();
    }

    public Integer getInt(String key, int defaultValue) {
        return mSharedPreference.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        mSharedPreference.edit().putInt(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        mSharedPreference.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreference.getBoolean(key, defaultValue);
    }

    /**
     * 获取保存的值
     */
    public <T>T getValue(String key, Class<T> clazz) {
        // Delegates to the private overload with the shared preferences; a class other than
        // Integer, String, Boolean, Long or Float gets null.
        return getValue(key, clazz, mSharedPreference);
    }

    /**
     * 保存对象类型（序列化后以Base64字符串保存）
     */
    public void setObject(String key, Object object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bos);
            // The object and everything it references must be Serializable; otherwise a
            // NotSerializableException, which is an IOException, is caught below and nothing is
            // stored.
            out.writeObject(object);
            // Base64.DEFAULT wraps the output into lines, and decoding with the same flag in
            // getObject accepts that form.
            String objectVal = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putString(key, objectVal);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or deserialization fails. The cast to T is unchecked, so
     * a stored object of another type fails with ClassCastException at the caller, not here.
     */
    public <T>T getObject(String key, Class<T> clazz){
        T obj=null;
        if (mSharedPreference.contains(key)) {
            String objectVal = mSharedPreference.getString(key, null);
            // A stored string that is not valid Base64 makes decode throw IllegalArgumentException
            // here, outside the try, so the exception reaches the caller.
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                obj = (T) ois.readObject();
            }catch (StreamCorruptedException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    /**
     * 获取SharedPreferences的值
     *
     * @param key 键
     * @param clazz 值的类型
     * @param sp SharedPreferences
     */
    private <T>T getValue(String key, Class<T> clazz, SharedPreferences sp) {
        // Picks the getter by clazz itself, as Integer, Boolean, Long and Float have no no-argument
        // constructor to build an instance from. If no branch matches or reading throws, it logs
        // and returns null.
        Object obj = null;
        try {
            if (clazz == Integer.class) {
                // A missing key yields a default rather than null: 0, "", false, 0L or 0f,
                // depending on the class. A caller therefore cannot tell an absent key from a
                // stored default.
                obj = sp.getInt(key, 0);
                return (T) obj;
            } else if (clazz == String.class) {
                obj = sp.getString(key, "");
                return (T) obj;
            } else if (clazz == Boolean.class) {
                obj = sp.getBoolean(key, false);
                return (T) obj;
            } else if (clazz == Long.class) {
                obj = sp.getLong(key, 0);
                return (T) obj;
            } else if (clazz == Float.class) {
                obj = sp.getFloat(key, 0);
                return (T) obj;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Logger.e("system","无法找到"+key+"对应的值");
        return (T) obj;
    }
}
