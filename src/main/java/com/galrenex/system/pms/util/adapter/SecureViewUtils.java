/*
 * Helpers for encrypting a string with the RSA public key from AppConfig, loading a user avatar
 * and painting a text watermark behind a view. encryptRsa decodes the key through getPublicKey,
 * encrypts the input in chunks and returns the Base64 of the joined ciphertext, or null on any
 * error. setWatermark builds a WatermarkDrawable from AppConfig's watermark text.
 */
package com.galrenex.system.pms.util.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.drawable.WatermarkDrawable;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public class SecureViewUtils {
    /**
     * pwd must not be null; any failure, including an unreadable key, is logged and gives null.
     */
    public static String encryptRsa(String pwd) {
        try {
            // 使用默认RSA
            PublicKey publicKey = getPublicKey(AppConfig.getInstance().getRsaPublicKey());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // 该密钥能够加密最大字节数
            int keyByteSize = 1024 / 8 - 11;
            // Encoded with the platform default charset, which is UTF-8 on Android.
            byte[] planBytes = pwd.getBytes();
            int inputLen = planBytes.length;
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offset > 0) {
                // For example, 300 bytes are encrypted as blocks of 117, 117 and 66 bytes, and the
                // three cipher blocks are appended in order.
                if (inputLen - offset > keyByteSize) {
                    cache = cipher.doFinal(planBytes, offset, keyByteSize);
                } else {
                    cache = cipher.doFinal(planBytes, offset, inputLen - offset);
                }
                bout.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the chunk count instead of being added to.
                offset = i * keyByteSize;
            }
            byte[] encrypt = bout.toByteArray();
            bout.close();
            // NO_WRAP keeps the Base64 result on a single line.
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * rsa公钥转换
     *
     * @param key 公钥
     * @return 得到公钥
     * @throws Exception
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // key is the Base64 text of an X.509-encoded RSA public key.
        byte[] keyBytes1 = Base64.decode(key, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes1);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * The text label is always hidden and the image view shown; the female head image goes to the
     * loader when iconLabel equals "FEMALE", and the male one for any other value, null included.
     */
    public static void loadAvatar(Context mContext, int mGroupPosition, String imgUrl, String displayName, String iconLabel, TextView iconContent, ImageView iv_com_label_icon) {
        iconContent.setVisibility(View.GONE);
        iv_com_label_icon.setVisibility(View.VISIBLE);
        new GlideImageLoader().displayImage(mContext, imgUrl, iv_com_label_icon, TextUtils.equals("FEMALE", iconLabel) ? R.mipmap.my_head_female : R.mipmap.my_head_male);
    }

    public static void setWatermark(Context activity, View iv_watermark) {
        String watermark = AppConfig.getInstance().getWatermarkText();
        // Nothing is set when the watermark text is empty, so any earlier background stays.
        if (!TextUtils.isEmpty(watermark)) {
            List<String> list = new ArrayList<>();
            list.add(watermark);
            try {
                // The text is drawn at -30 degrees and 15 sp; errors are logged, not thrown.
                iv_watermark.setBackgroundDrawable(new WatermarkDrawable(activity, list, -30, 15));
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }
}
