package cn.zalriza.common.sms.service;

import java.util.HashMap;
import java.util.List;

public interface SmsService {
    /**
     * 发送短信
     * @param phone
     * @param content
     */
    void sendSms(String phone, String content);

    /**
     * 发送短信
     * @param phone
     * @param params
     */
    void sendSms(String phone, HashMap<String, Object> params);

    /**
     * 发送短信
     * @param phones
     * @param params
     */
    void sendSms(List<String> phones, HashMap<String, Object> params);

    /**
     * 发送短信
     * @param signName
     * @param phones
     * @param apiType
     * @param templateCode
     * @param params
     */
    void sendSms(String signName, List<String> phones, Long apiType, String templateCode, HashMap<String, Object> params);
}
