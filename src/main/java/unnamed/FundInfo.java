/*
 * Immutable holder of one application status string, read through getStatus.
 */
package unnamed;

/**
 * 基金信息
 */
public class FundInfo
{
    /** 申请状态 */
    private final String status;

    public FundInfo(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }
}
