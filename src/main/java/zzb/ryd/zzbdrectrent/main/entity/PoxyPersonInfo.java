/*
 * Read-only agent profile whose getters return the fields as they were written, with one nested
 * channel record and a list of uploaded files. msgUnread is the only field with a setter, so it
 * alone can change after the object is filled. Channel data appears twice: in the flat channelId,
 * channelName and channelContact fields, and inside channel. Nothing here keeps the two in step.
 */
package zzb.ryd.zzbdrectrent.main.entity;

import java.util.List;

/**
 * Profile of the logged-in agent ("poxy" = proxy/agent): identity, bank card, channel,
 * commission and links.
 */
public class PoxyPersonInfo {

    private int id;
    private int userId;
    private String pid;
    private String name;
    private String sex;
    private String phoneNum;
    private String weChat;
    private String qq;
    private String address;
    private String comments;
    private String type;
    private String sysType;
    private String crmRoleName;
    private String headshotUrl;
    /**
     * isCertification is a string while the two isUpdate flags below are ints, so each needs its
     * own kind of comparison.
     */
    private String isCertification;
    /**
     * An int flag that is 0 when never written, and a reader cannot tell that from an explicit 0.
     * The same holds for isUpdateBankInfo and the other int and double fields.
     */
    private int isUpdateIdCard;
    private int isUpdateBankInfo;
    private String idCard;
    private String idCardAddress;
    private String licensingOrganizations;
    private String bankNum;
    private String bankForShort;
    private String bankOfDeposit;
    private int channelId;
    private String channelName;
    private String channelContact;
    /**
     * May be null. getChannel hands out this same nested object, so changes made through it show
     * here.
     */
    private ChannelLoginBean channel;
    /**
     * May be null or empty. getFileList returns this same list, not a copy.
     */
    private List<FileListLoginBean> fileList;
    private String forAccount;
    /**
     * monthRemuneration and month_remuneration are two independent string fields with separate
     * getters. Neither is derived from the other, so a reader must pick the one that was actually
     * filled.
     */
    private String monthRemuneration;
    private String month_remuneration;
    /**
     * Historical remuneration and both tollage values are doubles, unlike the monthly remuneration
     * strings above, so they can be summed directly.
     */
    private double historicalRemuneration;
    private double tollage;
    private double histollage;
    private int totalCustomer;
    private int msgUnread;
    private String clientsInformationUrl;
    private String secondaryAgentUrl;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public String getComments() {
        return comments;
    }

    public String getType() {
        return type;
    }

    public String getSysType() {
        return sysType;
    }

    public String getCrmRoleName() {
        return crmRoleName;
    }

    public String getHeadshotUrl() {
        return headshotUrl;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public int getIsUpdateIdCard() {
        return isUpdateIdCard;
    }

    public int getIsUpdateBankInfo() {
        return isUpdateBankInfo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getLicensingOrganizations() {
        return licensingOrganizations;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBankForShort() {
        return bankForShort;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelContact() {
        return channelContact;
    }

    public ChannelLoginBean getChannel() {
        return channel;
    }

    public List<FileListLoginBean> getFileList() {
        return fileList;
    }

    public String getForAccount() {
        return forAccount;
    }

    public String getMonthRemuneration() {
        return monthRemuneration;
    }

    public String getMonth_remuneration() {
        return month_remuneration;
    }

    public double getHistoricalRemuneration() {
        return historicalRemuneration;
    }

    public double getTollage() {
        return tollage;
    }

    public double getHistollage() {
        return histollage;
    }

    public int getTotalCustomer() {
        return totalCustomer;
    }

    public int getMsgUnread() {
        return msgUnread;
    }

    /**
     * Lets the unread count be changed in place, for example set to 0, without replacing the rest
     * of the profile.
     */
    public void setMsgUnread(int msgUnread) {
        this.msgUnread = msgUnread;
    }

    public String getClientsInformationUrl() {
        return clientsInformationUrl;
    }

    public String getSecondaryAgentUrl() {
        return secondaryAgentUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The channel (dealer) the agent belongs to.
     */
    public static class ChannelLoginBean {

        /**
         * showShop is false when not written.
         */
        private String type;
        private String level;
        private String province;
        private String city;
        private boolean showShop;

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public boolean isShowShop() {
            return showShop;
        }
    }

    /**
     * An uploaded file of the agent, e.g. an ID card photo (type 4 = headshot).
     */
    public static class FileListLoginBean {

        /**
         * Compared as a plain int, and no fixed set of values is declared here, so any number may
         * appear.
         */
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
