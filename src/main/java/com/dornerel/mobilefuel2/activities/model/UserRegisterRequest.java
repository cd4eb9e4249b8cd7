/*
 * Mutable request body holding the values collected for a user registration: personal and contact
 * details, credentials, a security question and answer, a club card number and a set of reset
 * fields. Every field is a String that starts as null and changes only through its setter. Nothing
 * here validates, trims or converts a value, so callers must fill in the fields they need before
 * the object is used. toString gives a one-line text of part of the fields.
 */
package com.dornerel.mobilefuel2.activities.model;

public class UserRegisterRequest{

    private String lastName;

    /**
     * Kept as a String rather than a boolean, so whatever flag text the caller sets is passed on
     * unchanged.
     */
    private String emailOffers;

    private String zipCode;

    private String userId;

    private String ccPhone;

    private String firstName;

    private String securityQuestion;

    private String password;

    private String securityAnswer;

    private String banner;

    private String source;

    /**
     * The reset fields have their own accessors and stay null unless set; they are not tied to
     * password, securityQuestion or securityAnswer.
     */
    private String resetPasswordNew;

    private String clubCardNumber;

    private String resetSecurityQues;

    private String resetSecurityAns;

    private String resetEmail;

    /**
     * Each getter returns exactly what the last matching setter stored, or null if that setter was
     * never called.
     */
    public String getLastName ()
    {
        return lastName;
    }

    public void  setLastName (String lastName)
    {
        this.lastName = lastName;
    }

    public String getEmailOffers () {
        return emailOffers;
    }

    public void setEmailOffers (String emailOffers)
    {
        this.emailOffers = emailOffers;
    }

    public String getZipCode ()
    {
        return zipCode;
    }

    public void setZipCode (String zipCode)
    {
        this.zipCode = zipCode;
    }

    public String getUserId ()
    {
        return userId;
    }

    public void setUserId (String userId)
    {
        this.userId = userId;
    }

    public String getCcPhone ()
    {
        return ccPhone;
    }

    public void setCcPhone (String ccPhone)
    {
        this.ccPhone = ccPhone;
    }

    public String getFirstName ()
    {
        return firstName;
    }

    public void setFirstName (String firstName)
    {
        this.firstName = firstName;
    }
    public String getSecurityQuestion ()
    {
        return securityQuestion;
    }

    public void setSecurityQuestion (String securityQuestion)
    {
        this.securityQuestion = securityQuestion;
    }

    public String getPassword () {
        return password;
    }

    public void setPassword (String password)
    {
        this.password = password;
    }

    public String getSecurityAnswer () {
        return securityAnswer;
    }

    public void setSecurityAnswer (String securityAnswer)
    {
        this.securityAnswer = securityAnswer;
    }

    public String getBanner () {
        return banner;
    }

    public void setBanner (String banner)
    {
        this.banner = banner;
    }

    public String getSource () {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getClubCardNumber() {
        return clubCardNumber;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    public String getResetEmail() {
        return resetEmail;
    }

    public void setResetEmail(String resetEmail) {
        this.resetEmail = resetEmail;
    }

    public String getResetPasswordNew() {
        return resetPasswordNew;
    }

    public void setResetPasswordNew(String resetPasswordNew) {
        this.resetPasswordNew = resetPasswordNew;
    }

    public String getResetSecurityAns() {
        return resetSecurityAns;
    }

    public void setResetSecurityAns(String resetSecurityAns) {
        this.resetSecurityAns = resetSecurityAns;
    }

    public String getResetSecurityQues() {
        return resetSecurityQues;
    }

    public void setResetSecurityQues(String resetSecurityQues) {
        this.resetSecurityQues = resetSecurityQues;
    }

    @Override
    public String toString()
    {
        // Builds the text by plain concatenation, in declaration order from lastName to
        // securityAnswer; a field that was never set prints as the word null, for example
        // "firstName = null". The ClassPojo prefix is a fixed literal, not the class name.
        return "ClassPojo [lastName = "+lastName+", emailOffers = "+emailOffers+", zipCode = "+zipCode+", userId = "+userId+", ccPhone = "+ccPhone+", firstName = "+firstName+", securityQuestion = "+securityQuestion+", password = "+password+", securityAnswer = "+securityAnswer+"]";
    }
}
