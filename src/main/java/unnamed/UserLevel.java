/*
 * Gives the one named level its number, here 3.
 */
package unnamed;

/**
 * 用户等级
 */
public enum UserLevel
{
    /** 金尊 */
    jinzun(3);

    public final int level;

    UserLevel(int level)
    {
        this.level = level;
    }
}
