/*
 * Holds the details needed to compose a support email and turns them into Android mail intents.
 * Callers chain the Builder's setters, then call build(), which copies each builder field into a
 * new wrapper that has no setters of its own. getFeedbackIntent and getRequestPermissionIntent
 * both address an ACTION_SENDTO mailto intent to the stored address and set the subject. Their
 * body lists the organisation name, short code and product, followed by app and locale info. The
 * permission variant adds a user line.
 */
package com.obvedex.legacy.expenses.model.email;

import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class EmailWrapper {

    private String mEmailPickerTitle;
    private String mEmail;
    private String mSubject;
    private String mOrgName;
    private String mOrgShortCode;
    private String mProductClass;
    private String mUserName;
    private String mUserAgent;

    /**
     * Each setter returns this so calls can chain. build() may be called more than once, and each
     * call gives a fresh wrapper with the values held at that moment.
     */
    public static class Builder {

        private String mEmailPickerTitle;
        private String mEmail;
        private String mSubject;
        private String mOrgName;
        private String mOrgShortCode;
        private String mProductClass;
        private String mUserName;
        private String mUserAgent;

        public Builder() { }

        public EmailWrapper build() {
            return new EmailWrapper(this);
        }

        public String getEmailPickerTitle() {
            return mEmailPickerTitle;
        }

        public Builder setEmailPickerTitle(String emailPickerTitle) {
            this.mEmailPickerTitle = emailPickerTitle;
            return this;
        }

        public String getEmail() {
            return mEmail;
        }

        public Builder setEmail(String email) {
            this.mEmail = email;
            return this;
        }

        public String getSubject() {
            return mSubject;
        }

        public Builder setSubject(String subject) {
            this.mSubject = subject;
            return this;
        }

        public String getOrgName() {
            return mOrgName;
        }

        public Builder setOrgName(String orgName) {
            this.mOrgName = orgName;
            return this;
        }

        public String getOrgShortCode() {
            return mOrgShortCode;
        }

        public Builder setOrgShortCode(String orgShortCode) {
            this.mOrgShortCode = orgShortCode;
            return this;
        }

        public String getProductClass() {
            return mProductClass;
        }

        public Builder setProductClass(String productClass) {
            this.mProductClass = productClass;
            return this;
        }

        public String getUserName() {
            return mUserName;
        }

        public Builder setUserName(String userName) {
            this.mUserName = userName;
            return this;
        }

        public String getUserAgent() {
            return mUserAgent;
        }

        public Builder setUserAgent(String userAgent) {
            this.mUserAgent = userAgent;
            return this;
        }
    }

    /**
     * Private, like the Builder-taking constructor, so instances come only from Builder.build().
     */
    private EmailWrapper() {
    }

    private EmailWrapper(Builder builder) {
        // A null builder leaves every field null. Only code inside this class can pass one, since
        // the constructor is private.
        if (builder == null) {
            return;
        }
        this.mEmailPickerTitle = builder.mEmailPickerTitle;
        this.mEmail = builder.mEmail;
        this.mSubject = builder.mSubject;
        this.mOrgName = builder.mOrgName;
        this.mOrgShortCode = builder.mOrgShortCode;
        this.mProductClass = builder.mProductClass;
        this.mUserName = builder.mUserName;
        this.mUserAgent = builder.mUserAgent;
    }

    public String getEmailPickerTitle() {
        return mEmailPickerTitle;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getOrgName() {
        return mOrgName;
    }

    public String getOrgShortCode() {
        return mOrgShortCode;
    }

    public String getProductClass() {
        return mProductClass;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public Intent getFeedbackIntent() {
        // ACTION_SENDTO with a mailto URI targets apps that handle email. Uri.fromParts takes the
        // address as the scheme-specific part and encodes it.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", mEmail, null));
        // With org name "Acme", short code "AC" and product "P", the body starts "\n\nOrganisation
        // Name: Acme\n SC: AC\n Product: P\n". The app info follows. StringBuilder writes any
        // unset field as the text "null".
        String emailExtraText = new StringBuilder("\n\n")
                .append("Organisation Name: ").append(mOrgName)
                .append("\n SC: ").append(mOrgShortCode)
                .append("\n Product: ").append(mProductClass)
                .append("\n")
                .append(getAppAndDeviceInfo(mUserAgent))
                .toString();
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailExtraText);
        return emailIntent;
    }

    public Intent getRequestPermissionIntent() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", mEmail, null));
        // Same layout as the feedback body, with a " User: " line added after the product line,
        // before the app info.
        String emailExtraText = new StringBuilder("\n\n")
                .append("Organisation Name: ").append(mOrgName)
                .append("\n SC: ").append(mOrgShortCode)
                .append("\n Product: ").append(mProductClass)
                .append("\n User: ").append(mUserName)
                .append("\n")
                .append(getAppAndDeviceInfo(mUserAgent))
                .toString();
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailExtraText);
        return emailIntent;
    }

    /**
     * For user agent "UA" on a device whose default language is "en", this returns "\nApp Info:
     * UA;en\n\n". The 240 only sets the builder's starting capacity and does not limit the length.
     */
    private static String getAppAndDeviceInfo(String userAgent) {
        return new StringBuilder(240)
                .append("\nApp Info: ").append(userAgent).append(";")
                .append(Locale.getDefault().getLanguage())
                .append("\n\n")
                .toString();
    }
}
