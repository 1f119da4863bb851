/*
 * Immutable pair of a user's level and assets, both kept as strings, so any numeric comparison
 * must parse them first.
 */
package unnamed;

/**
 * 用户信息：等级及资产（文本）
 */
public class UserInfo
{
    private final String level;
    private final String assets;

    public UserInfo(String level, String assets)
    {
        this.level = level;
        this.assets = assets;
    }

    public String getLevel()
    {
        return level;
    }

    public String getAssets()
    {
        return assets;
    }
}
