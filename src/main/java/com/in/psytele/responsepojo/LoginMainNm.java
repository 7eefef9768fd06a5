/*
 * Holds the login response that Gson reads from JSON, gathering user, doctor and patient identity
 * with payment, FTP, server and document path settings into one object. Every field maps by its
 * @SerializedName key, and any key absent from the reply leaves its field null, including the
 * Integer and Boolean ones. Most Java field names follow the keys' capitalisation, but username,
 * password, userId and connectionString are lower case, so only the annotation strings fix the
 * JSON names.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginMainNm {
    @SerializedName("BankDetails")
    @Expose
    private String BankDetails;
    @SerializedName("UPIMobileNo")
    @Expose
    private String UPIMobileNo;
    @SerializedName("UPIId")
    @Expose
    private String UPIId;
    @SerializedName("DrRegNo")
    @Expose
    private String DrRegNo;
    /**
     * DoctorId is an Integer while PatientId and RoleId below are Strings; Gson fills a String
     * field from a JSON number as its text, so numeric ids still parse into those fields.
     */
    @SerializedName("DoctorId")
    @Expose
    private Integer DoctorId;

    @SerializedName("DoctorName")
    @Expose
    private String DoctorName;
    @SerializedName("RegNo")
    @Expose
    private String RegNo;

    /**
     * Accessed through getPayUmoney and setPayUmoney, whose names drop the Is prefix; Gson uses
     * the field and its annotation, not these method names.
     */
    @SerializedName("IsPayUmoney")
    @Expose
    private Boolean IsPayUmoney;

    @SerializedName("MerchantId")
    @Expose
    private String MerchantId;


    /**
     * Kept as a String, so comparing it with the Integer DoctorId or userId needs an explicit
     * conversion.
     */
    @SerializedName("PatientId")
    @Expose
    private String PatientId;

    @SerializedName("RoleId")
    @Expose
    private String RoleId;

    /**
     * SaltKey and MerchantKey arrive as plain strings and are held as-is; no transformation
     * happens in this class.
     */
    @SerializedName("SaltKey")
    @Expose
    private String SaltKey;
    @SerializedName("MerchantKey")
    @Expose
    private String MerchantKey;

    /**
     * Read through getAdmin; as a boxed Boolean it is null when the key is missing, so a check
     * like if (getAdmin()) can throw a NullPointerException.
     */
    @SerializedName("IsAdmin")
    @Expose
    private Boolean IsAdmin;
    @SerializedName("FtpUploadFolderPath")
    @Expose
    private String FtpUploadFolderPath;
    @SerializedName("FtpUserName")
    @Expose
    private String FtpUserName;

    @SerializedName("FtpPwd")
    @Expose
    private String FtpPwd;

    @SerializedName("Url")
    @Expose
    private String Url;
    @SerializedName("Host")
    @Expose
    private String Host;
    /**
     * Held as a String, so code opening a connection must parse it to a number and handle text
     * that is not numeric.
     */
    @SerializedName("Port")
    @Expose
    private String Port;

    @SerializedName("DocumentPath")
    @Expose
    private String DocumentPath;

    @SerializedName("WebSiteUploadedFolder")
    @Expose
    private String WebSiteUploadedFolder;

    @SerializedName("Server")
    @Expose
    private String Server;
    /**
     * Object typed: Gson stores a JSON string as a String, a number as a Double and a nested
     * object as a map, so callers check the type before casting.
     */
    @SerializedName("ConnectionString")
    @Expose
    private Object connectionString;


    @SerializedName("Username")
    @Expose
    private String username;
    /**
     * Also Object typed, filled by the same Gson rules as connectionString, so it need not hold a
     * String.
     */
    @SerializedName("Password")
    @Expose
    private Object password;
    /**
     * Integer here though PatientId is a String; a decimal in the JSON fails to parse into this
     * field.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public String getBankDetails() {
        return BankDetails;
    }

    public void setBankDetails(String bankDetails) {
        BankDetails = bankDetails;
    }

    public String getUPIMobileNo() {
        return UPIMobileNo;
    }

    public void setUPIMobileNo(String UPIMobileNo) {
        this.UPIMobileNo = UPIMobileNo;
    }

    public String getUPIId() {
        return UPIId;
    }

    public void setUPIId(String UPIId) {
        this.UPIId = UPIId;
    }

    public String getDrRegNo() {
        return DrRegNo;
    }

    public void setDrRegNo(String drRegNo) {
        DrRegNo = drRegNo;
    }

    public Integer getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(Integer doctorId) {
        DoctorId = doctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getRegNo() {
        return RegNo;
    }

    public void setRegNo(String regNo) {
        RegNo = regNo;
    }

    public Boolean getPayUmoney() {
        return IsPayUmoney;
    }

    public void setPayUmoney(Boolean payUmoney) {
        IsPayUmoney = payUmoney;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getSaltKey() {
        return SaltKey;
    }

    public void setSaltKey(String saltKey) {
        SaltKey = saltKey;
    }

    public String getMerchantKey() {
        return MerchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        MerchantKey = merchantKey;
    }

    public Boolean getAdmin() {
        return IsAdmin;
    }

    public void setAdmin(Boolean admin) {
        IsAdmin = admin;
    }

    public String getFtpUploadFolderPath() {
        return FtpUploadFolderPath;
    }

    public void setFtpUploadFolderPath(String ftpUploadFolderPath) {
        FtpUploadFolderPath = ftpUploadFolderPath;
    }

    public String getFtpUserName() {
        return FtpUserName;
    }

    public void setFtpUserName(String ftpUserName) {
        FtpUserName = ftpUserName;
    }

    public String getFtpPwd() {
        return FtpPwd;
    }

    public void setFtpPwd(String ftpPwd) {
        FtpPwd = ftpPwd;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getHost() {
        return Host;
    }

    public void setHost(String host) {
        Host = host;
    }

    public String getPort() {
        return Port;
    }

    public void setPort(String port) {
        Port = port;
    }

    public String getDocumentPath() {
        return DocumentPath;
    }

    public void setDocumentPath(String documentPath) {
        DocumentPath = documentPath;
    }

    public String getWebSiteUploadedFolder() {
        return WebSiteUploadedFolder;
    }

    public void setWebSiteUploadedFolder(String webSiteUploadedFolder) {
        WebSiteUploadedFolder = webSiteUploadedFolder;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public Object getConnectionString() {
        return connectionString;
    }

    public void setConnectionString(Object connectionString) {
        this.connectionString = connectionString;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
