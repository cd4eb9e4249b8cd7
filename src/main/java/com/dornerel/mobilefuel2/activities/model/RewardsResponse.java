/*
 * Holds a rewards reply: an ack string, an array of ErrorMessage entries and a nested Rewards
 * object, all stored and returned as set. The nested rewards print through Rewards' own toString.
 */
package com.dornerel.mobilefuel2.activities.model;

public class RewardsResponse {

    private ErrorMessage[] errors;

    private String ack;

    private Rewards rewards;

    public ErrorMessage[] getErrors()
    {
        return errors;
    }

    public String getAck ()
    {
        return ack;
    }

    public Rewards getRewards ()
    {
        return rewards;
    }

    public void setErrors(ErrorMessage[] errors)
    {
        this.errors = errors;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public void setRewards (Rewards rewards)
    {
        this.rewards = rewards;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [errors = "+errors+", ack = "+ack+", rewards = "+rewards+"]";
    }
}
