/*
 * Carries one page of a package's consumption log, where each entry is a CallLog.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-consume-log: a page of a package's consumption log. */
public class PackageLogsResponse extends BaseResponse {
    private ArrayList<CallLog> logs;

    public ArrayList<CallLog> getLogs() { return logs; }
}
