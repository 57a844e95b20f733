/*
 * Holds what one HTTP request needs. The body, headers, options, priority, mode, retry policy and
 * a Settings2 device and app profile are fixed at construction. Payload, listener, tag, extra and
 * interceptors are set later through setters that return this. Each device getter reads one field
 * of config, which falls back to the shared DEFAULT when no settings are given. toString prints
 * only the fields that are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import protection.crypto.StringDecoder;

/**
 * 构建一次 HTTP 请求所需要的配置。<br>
 * A configuration for adding an HTTP request.
 */
public class RequestConfig implements HttpApi.Request.RequestSpec {

    /** 未传入设置时使用的默认设置 */
    public static final Settings2 DEFAULT = new Settings2(0);

    public final CharSequence content; // 消息体

    public final Map<String, String> headers; // 请求头

    /**
     * Never null after construction, because a null argument is replaced by an empty map.
     */
    public final Map<String, String> options;

    /**
     * Byte.MIN_VALUE (-128) marks an unset priority, and toString then leaves it out.
     */
    public final int priority; // 优先级

    public final RequestMode mode;

    public final RequestPolicy policy; // 重试规则

    /**
     * When built without settings this is the one shared DEFAULT instance, so writing its public
     * fields changes what every such config reports.
     */
    public final Settings2 config; // 设置信息

    public Object payload; // 整个请求体

    public RequestListener listener;

    public Object tag; // 标签

    public Object extra; // 普通对象

    /**
     * Stays null until the first addInterceptor call.
     */
    public List<Interceptor2> interceptors; // 拦截器

    public RequestConfig() {
        // Gives no body and no headers, and the two-argument constructor fills in everything else.
        this(null, null);
    }

    public RequestConfig(String text, Map<String, String> headers) {
        // Settings and options go in as null, so the main constructor replaces them with DEFAULT
        // and an empty map, while policy stays null.
        this(text, headers, null, null, Byte.MIN_VALUE, null, RequestMode.DEFAULT);
    }

    /**
     * @param content  字符串消息体
     * @param headers  请求头
     * @param settings 设备等信息
     * @param options  附加选项
     * @param priority 优先级
     * @param policy   重试规则
     */
    public RequestConfig(CharSequence content, Map<String, String> headers, Settings2 settings, Map<String, String> options, int priority, RequestPolicy policy, RequestMode mode) {
        this.content = content;
        this.headers = headers;
        // Starts empty so that the list is only allocated when an interceptor is actually added.
        this.interceptors = null;
        this.config = settings != null ? settings : DEFAULT;
        // The substituted empty map cannot be modified, so putting into the options of such a
        // config throws UnsupportedOperationException.
        this.options = (options != null) ? options : Collections.emptyMap();
        this.priority = priority;
        // May be null, and getPolicy then returns null.
        this.policy = policy;
        this.mode = mode;
    }

    /**
     * 返回请求类型
     */
    @Override
    public final ProtocolKind getRequestType() {
        return ProtocolKinds.HttpKind.INSTANCE;
    }

    /**
     * 返回操作系统的类型(装在创建配置那里了)
     */
    @Override
    public String getPlatform() {
        return this.config.platform;
    }

    /**
     * 返回系统的名称(装在创建配置那里了)
     */
    @Override
    public String getOsName() {
        return this.config.osName;
    }

    /**
     * 返回运行商信息(装在创建配置那里了)
     */
    @Override
    public String getCarrier() {
        return this.config.carrier;
    }

    /**
     * 返回设备语言(装在创建配置那里了)
     */
    @Override
    public String getLanguage() {
        return this.config.language;
    }

    /**
     * 返回按添加顺序排列的拦截器
     */
    @Override
    public List<Interceptor2> getInterceptors() {
        // Once the list exists this returns it directly rather than a copy, so callers see later
        // additions.
        return interceptors == null ? Collections.emptyList() : interceptors;
    }

    /**
     * 返回 android 版本(装在创建配置那里了)
     */
    @Override
    public String getOsVersion() {
        return this.config.osVersion;
    }

    /**
     * 返回 APP 的包名(装在创建配置那里了)
     */
    @Override
    public String getAppId() {
        return this.config.appId;
    }

    /**
     * 返回区域(装在创建配置那里了)
     */
    @Override
    public String getRegion() {
        return this.config.region;
    }

    /**
     * 返回设备 id(装在创建配置那里了)
     */
    @Override
    public String getDeviceId() {
        return this.config.deviceId;
    }

    /**
     * 返回设备品牌(装在创建配置那里了)
     */
    @Override
    public String getBrand() {
        return this.config.brand;
    }

    /**
     * 获取消息体长度, 恒为 0
     */
    @Override
    public long getContentLength() {
        // Always 0, whatever content holds.
        return 0;
    }

    /**
     * 获取请求方法类型
     */
    @Override
    public HttpMethod2 getMethod() {
        // Always the same method, whatever mode this config was built with.
        return HttpMethod2.DEFAULT;
    }

    /**
     * 返回时区(装在创建配置那里了)
     */
    @Override
    public String getTimezone() {
        return this.config.timezone;
    }

    /**
     * @param interceptor 请求拦截器
     */
    public void addInterceptor(Interceptor2 interceptor) {
        // Allocates the list on first use so configs without interceptors keep a null field.
        if (this.interceptors == null) this.interceptors = new ArrayList<>();
        // Insertion order is kept and duplicates are added again, so getInterceptors returns them
        // in the order they were added.
        this.interceptors.add(interceptor);
    }

    /**
     * 获取附加选项
     */
    public final Map<String, String> getOptions() {
        return this.options;
    }

    /**
     * 返回整个请求对应的请求体
     */
    public Object getPayload() {
        return this.payload;
    }

    /**
     * 返回设备型号(装在创建配置那里了)
     */
    @Override
    public String getDeviceModel() {
        return this.config.deviceModel;
    }

    /**
     * 返回 UA 的 String 类型
     */
    @Override
    public String getUserAgent() {
        return this.config.userAgent;
    }

    /**
     * 返回请求体的内容
     */
    public final CharSequence getContent() {
        return this.content;
    }

    /**
     * 返回请求模式
     */
    public RequestMode getMode() {
        return this.mode;
    }

    /**
     * 返回标签
     */
    public final Object getTag() {
        return this.tag;
    }

    /**
     * 返回普通对象
     */
    public final Object getExtra() {
        return this.extra;
    }

    /**
     * 返回请求头
     */
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * 返回一个与重试相关的策略
     */
    public RequestPolicy getPolicy() {
        return this.policy;
    }

    /**
     * Returns this so calls chain, as in new RequestConfig().setPayload(p).setListener(l).
     */
    public RequestConfig setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public RequestConfig setListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 返回构建id(装在创建配置那里了)
     */
    @Override
    public String getBuildId() {
        return this.config.buildId;
    }

    public final RequestConfig setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final RequestConfig setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    /**
     * 返回语言环境(装在创建配置那里了)
     */
    @Override
    public String getLocale() {
        return this.config.locale;
    }

    /**
     * 返回当前区域(装在创建配置那里了)
     */
    @Override
    public String getRegion2() {
        return this.config.region2;
    }

    /**
     * 返回当前配置的字符串表示
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCIXu"));
        // The same separator is appended after every field that is printed.
        String sequence = StringDecoder.decode("PVCIXI");
        // Each section is added only when its field is present, so a config built with the
        // no-argument constructor prints no content or headers.
        if (content != null) {
            builder.append(StringDecoder.decode("PVCIX3"))
                    .append(content)
                    .append(sequence);
        }
        if (headers != null) {
            builder.append(StringDecoder.decode("PVCIX1"))
                    .append(headers)
                    .append(sequence);
        }
        // This check always passes after construction, so the options section always appears,
        // printing as {} when the map is empty.
        if (options != null) {
            builder.append(StringDecoder.decode("PVCIXU"))
                    .append(options)
                    .append(sequence);
        }
        // The priority section is skipped for the -128 sentinel: the default constructors omit it,
        // while priority 5 prints 5.
        if (priority != Byte.MIN_VALUE) {
            builder.append(StringDecoder.decode("PVCIXM"))
                    .append(priority)
                    .append(sequence);
        }
        // Closes the brace the opening text started.
        return builder.append('}').toString();
    }

    /**
     * 返回 SDK 版本(装在创建配置那里了)
     */
    @Override
    public String getSdkVersion() {
        return this.config.sdkVersion;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public RequestListener getListener() {
        return listener;
    }

    @Override
    public Iterable<Map.Entry<String, String>> getOptionEntries() {
        // The entry set cannot be null here, since the constructor never leaves options null.
        return options.entrySet();
    }

    /**
     * Plain holder for the device and app strings read by the config getters; neither constructor
     * sets a field, so a fresh instance reports null everywhere.
     */
    public static class Settings2 {
        public String region;
        public String appId;
        public String sdkVersion;
        public String deviceModel;
        public String osVersion;
        public String platform;
        public String locale;
        public String region2;
        public String language;
        public String timezone;
        public String osName;
        public String buildId;
        public String brand;
        public String userAgent;
        public String deviceId;
        public String carrier;

        public Settings2() {
        }

        /**
         * The int argument is ignored.
         */
        public Settings2(int i) {
        }
    }
}
