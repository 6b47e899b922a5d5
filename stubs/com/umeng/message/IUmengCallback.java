// Stand-in for Umeng Push (com.umeng.message): push is a cloud service that commands devices, not rebuilt here.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
