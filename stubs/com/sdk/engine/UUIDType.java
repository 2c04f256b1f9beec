// Stand-in for a device-id SDK (not served): marks an int as an id request type.
package com.sdk.engine;

public @interface UUIDType {
}
