// Stand-in for the LEGIC mobile SDK (not served by any registry): scope in which a file is the default one.
package com.legic.mobile.sdk.api.types;

public enum NeonFileDefaultMode {
    LC_PROJECT_DEFAULT
}
