// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): kind of information a reader session reports.
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionInfoType {
}
