/*
 * Process-wide single instance holding server settings: two default host and port pairs that can
 * only be read, plus a custom host and port that callers may set and that stay null until they do.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * 用户配置
 */
public class UserConfiguration {
    private static UserConfiguration single = null;
    private String defaultHost1 = "server1.example";
    private String defaultPort1 = "36000";
    private String defaultHost2 = "server2.example";
    private String defaultPort2 = "36000";
    private String customHost;
    private String customPort;

    private UserConfiguration() {
    }

    /**
     * Created lazily on first call; synchronized so two threads calling at once still get the same
     * single instance.
     */
    public static synchronized UserConfiguration getInstance() {
        if (single == null) {
            single = new UserConfiguration();
        }
        return single;
    }


    public String getDefaultHost1() {
        return defaultHost1;
    }

    public String getDefaultPort1() {
        return defaultPort1;
    }

    public String getDefaultHost2() {
        return defaultHost2;
    }

    public String getDefaultPort2() {
        return defaultPort2;
    }

    public String getCustomHost() {
        return customHost;
    }

    public void setCustomHost(String customHost) {
        this.customHost = customHost;
    }

    public String getCustomPort() {
        return customPort;
    }

    public void setCustomPort(String customPort) {
        this.customPort = customPort;
    }


}
