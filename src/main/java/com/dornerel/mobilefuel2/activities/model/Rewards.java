/*
 * Holds a rewards summary (club id, points, amount available, an as-of date and an expiry), each
 * kept as a String with its own getter and setter and no parsing.
 */
package com.dornerel.mobilefuel2.activities.model;

public class Rewards {
    private String rewardsAvailable;

    private String clubId;

    /**
     * Points and amounts are text, so a value like "150" must be parsed before any comparison;
     * compared as text, "150" sorts before "20".
     */
    private String rewardPoints;

    /**
     * Both dates stay in whatever text form they were set with, and no format is checked.
     */
    private String asOfDate;

    private String rewardsExpire;

    public String getAsOfDate ()
    {
        return asOfDate;
    }

    public String getClubId ()
    {
        return clubId;
    }

    public String getRewardPoints ()
    {
        return rewardPoints;
    }

    public String getRewardsAvailable ()
    {
        return rewardsAvailable;
    }

    public String getRewardsExpire ()
    {
        return rewardsExpire;
    }

    public void setAsOfDate (String asOfDate)
    {
        this.asOfDate = asOfDate;
    }

    public void setClubId (String clubId)
    {
        this.clubId = clubId;
    }

    public void setRewardPoints (String rewardPoints)
    {
        this.rewardPoints = rewardPoints;
    }

    public void setRewardsAvailable (String rewardsAvailable)
    {
        this.rewardsAvailable = rewardsAvailable;
    }

    public void setRewardsExpire (String rewardsExpire)
    {
        this.rewardsExpire = rewardsExpire;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [rewardsAvailable = "+rewardsAvailable+", clubId = "+clubId+", rewardPoints = "+rewardPoints+", asOfDate = "+asOfDate+", rewardsExpire = "+rewardsExpire+"]";
    }
}
