// Stand-in for the LEGIC mobile SDK (not served by any registry): a key file deployed on the phone, with its metadata (e.g. reservation and room).
package com.legic.mobile.sdk.api.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NeonFile {
    private final byte[] fileId;
    private final Map<String, NeonFileMetaValue> metaData = new LinkedHashMap<>();

    public NeonFile(byte[] fileId, Map<String, String> metaData) {
        this.fileId = fileId.clone();
        for (Map.Entry<String, String> entry : metaData.entrySet()) {
            this.metaData.put(entry.getKey(), new NeonFileMetaValue(entry.getValue()));
        }
    }

    public byte[] getFileId() {
        return fileId.clone();
    }

    public NeonFileState getFileState() {
        return NeonFileState.DEPLOYED;
    }

    public Map<String, NeonFileMetaValue> getMetaData() {
        return Collections.unmodifiableMap(metaData);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NeonFile && Arrays.equals(fileId, ((NeonFile) other).fileId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(fileId);
    }

    @Override
    public String toString() {
        return "NeonFile{" + metaData + "}";
    }
}
