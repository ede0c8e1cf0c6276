/*
 * Static helpers that write to logcat under one fixed tag, plus a toast helper that needs a
 * Context stored on the shared instance by init and cleared by dispose.
 */
package com.sh.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

//日志
public class LogUtil {
    public static final LogUtil ins = new LogUtil();

    public final static int error = 0;
    public final static int warn = 1;
    public final static int info = 2;
    public final static int debug = 3;
    public final static int tips = 4;
    public final String logs[] = {"[ERROR]","[WARN]","[INFO]","[DEBUG]","[TIPS]"};

    private Context context = null;

    public void init(Context context){
        this.context = context;
    }

    public void dispose(){
        this.context = null;
    }

    public static void e(String message){
       Log.e("guhuozai",message);
    }

    public static void w(String message){
        Log.w("guhuozai",message);
    }

    public static void i(String message){
        Log.i("guhuozai",message);
    }

    public static void d(String message){
        Log.d("guhuozai",message);
    }

    /**
     * Skips the toast when no context is set, so calls made before init or after dispose are lost.
     */
    public static void tips(String message){
       if(null != ins.context)
           Toast.makeText(ins.context,message,Toast.LENGTH_SHORT).show();
    }
}
