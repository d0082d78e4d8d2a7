/*
 * Holds the seven values of one login result in public fields with plain getters and setters;
 * nothing here is derived, checked or persisted.
 */
package com.oblalio.jetpack.bean;

public class Login
{
    public String accessToken;
    /**
     * Kept as text rather than a number, so any expiry arithmetic must parse it first and handle a
     * null or non-numeric value.
     */
    public String expiresIn;
    public int id;
    public String license;
    public boolean member;
    public String memberExpireTime;
    public String phone;

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getExpiresIn()
    {
        return expiresIn;
    }

    public int getId()
    {
        return id;
    }

    public String getLicense()
    {
        return license;
    }

    public String getMemberExpireTime()
    {
        return memberExpireTime;
    }

    public String getPhone()
    {
        return phone;
    }

    /**
     * Uses the is prefix for the boolean, following the JavaBeans convention; it reads false until
     * set.
     */
    public boolean isMember()
    {
        return member;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(String expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLicense(String license)
    {
        this.license = license;
    }

    public void setMember(boolean member)
    {
        this.member = member;
    }

    public void setMemberExpireTime(String memberExpireTime)
    {
        this.memberExpireTime = memberExpireTime;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
