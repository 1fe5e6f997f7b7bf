/*
 * Read-only set of four strings used when sharing a tool: share_url, share_log and the management
 * tip and name, each null when absent.
 */
package com.selviro.brocast.api.bean;

/**
 * 工具分享信息
 */
public class ToolsDetailShareInfo {

    private String share_url;
    private String share_log;
    private String tools_manage_tips;
    private String tools_manage_name;

    public String getShare_url() {
        return share_url;
    }

    public String getShare_log() {
        return share_log;
    }

    public String getTools_manage_tips() {
        return tools_manage_tips;
    }

    public String getTools_manage_name() {
        return tools_manage_name;
    }
}
