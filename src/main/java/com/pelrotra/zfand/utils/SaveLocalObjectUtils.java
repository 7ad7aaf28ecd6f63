/*
 * Stores whole objects as strings in preferences. saveObject serializes with Java serialization,
 * Base64-encodes the bytes and puts them under a key through SPUtils, and getObject reverses those
 * steps. Failures in either direction are logged through ExceptionUtils rather than thrown, so a
 * caller only ever sees a null on read.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects (cached pages, the default address) in SPUtils under a key.
 */
public class SaveLocalObjectUtils {

    private static final String TAG = "SaveLocalObjectUtils";
    private final SPUtils sp;

    private SaveLocalObjectUtils(Context context) {
        sp = SPUtils.getInstance(context);
    }

    public static SaveLocalObjectUtils getInstance(Context context) {
        return new SaveLocalObjectUtils(context);
    }

    /**
     * The object and everything it references must be Serializable. Otherwise writeObject throws,
     * the error is logged and nothing is stored, which leaves any earlier value under the key.
     */
    public void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream's buffer into bytes; reading the bytes before this could
            // miss the tail.
            out.close();
            sp.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * The stored object, or null when there is none.
     */
    public Object getObject(String key) {
        // The empty default marks a key that was never written.
        String text = sp.getString(key, "");
        if (text.isEmpty()) {
            return null;
        }
        // Corrupt text, or a stored class that no longer matches the app's class, makes decoding
        // throw. That is logged and read as null, and the caller must cast a non-null result.
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
            return null;
        }
    }
}
