/*
 * Fetches a remote OCR configuration, saves the raw response in preferences under
 * "recognize_use_sdk_bean", and parses it back into a RecognizeUseSdkBean on demand. It also posts
 * an image URL with temporary credentials to a remote OCR endpoint. getRecognize returns null
 * until a recognizeUseSdk call has saved a non-empty response. Both requests send the app type
 * "206" and the device token with a signature, and ignore errors.
 */
package com.norvinex.tc5.utils

import com.norvinex.tc5.Constant
import com.norvinex.tc5.base.BaseActivity
import com.norvinex.tc5.bean.RecognizeUseSdkBean
import com.norvinex.tc5.manager.net.OkHttpManager
import okhttp3.Request

class RecognizeUseSDKUtils {

    companion object {

        /**
         * 获取保存的是否开启腾讯ocr配置
         */
        fun getRecognize(): RecognizeUseSdkBean? = (PreferenceUtils.get(
            "recognize_use_sdk_bean",
            ""
        ) as String).let {
            // An empty stored string means nothing has been saved yet, so JSON parsing runs only
            // when a value exists.
            if (it.isNotEmpty()) GsonUtils.GsonToBean(it, RecognizeUseSdkBean::class.java) else null
        }


        /**
         * 获取是否开启腾讯ocr
         * @param activity BaseActivity
         */
        fun recognizeUseSdk(activity: BaseActivity) {

            val params: MutableMap<String, String> = LinkedHashMap()
            val deviceToken = activity.getDeviceToken()
            // The signature is built from the app type and the device token, the same values sent
            // as GlobalAppType and iden.
            val token = activity.getParamSign("206", deviceToken)

            params["GlobalAppType"] = "206"
            params["token"] = token
            params["iden"] = deviceToken
            OkHttpManager.getInstance()
                .doPost(Constant.BASE_URL + "ask/RecogUseSDK", params, object : OkHttpManager.ResultCallback<String>() {
                    // Failures are dropped, so any configuration saved earlier stays in place and
                    // getRecognize keeps returning it.
                    override fun onError(msg: String?, code: String?, e: Exception?) {
                    }

                    override fun onSuccess(response: String?) {
                        // 保存配置供 getRecognize 读取
                        if (!response.isNullOrEmpty()) {
                            // The body is stored unparsed, and a null or empty response leaves the
                            // previous value untouched.
                            PreferenceUtils.put("recognize_use_sdk_bean", response)
                        }
                    }
                })
        }


        /**
         * 腾讯ocr
         * @param activity BaseActivity 上下文
         * @param imageUrl String 图片
         * @param TmpSecretId String 临时密钥id
         * @param TmpSecretKey String 临时密钥
         * @param successBlock Function1<String, Unit> 识别成功
         */
        fun startTencentOcr(
            activity: BaseActivity,
            imageUrl: String,
            TmpSecretId: String,
            TmpSecretKey: String,
            successBlock: ((String) -> Unit)
        ) {

            val params: MutableMap<String, String> = LinkedHashMap()
            val deviceToken = activity.getDeviceToken()
            // Unlike recognizeUseSdk, the image URL is also fed into the signature. The temporary
            // id and key are sent but not signed.
            val token = activity.getParamSign("206", deviceToken, imageUrl)

            params["GlobalAppType"] = "206"
            params["imageUrl"] = imageUrl
            params["TmpSecretId"] = TmpSecretId
            params["TmpSecretKey"] = TmpSecretKey
            params["token"] = token
            params["iden"] = deviceToken

            OkHttpManager.getInstance()
                .doPost(Constant.BASE_URL + "ask/TencentOcr", params, object : OkHttpManager.ResultCallback<String>() {
                    // Errors are ignored, so on failure successBlock is never called and the
                    // caller gets no signal.
                    override fun onError(msg: String?, code: String?, e: Exception?) {
                    }

                    override fun onSuccess(response: String?) {
                        // A null body skips the callback, but an empty string still reaches
                        // successBlock.
                        if (response != null) {
                            successBlock.invoke(response)
                        }
                    }
                })
        }
    }
}
