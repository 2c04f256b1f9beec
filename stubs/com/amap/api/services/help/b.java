/* Stand-in for AMap SDK type com.amap.api.services.help.b (AMap is not served): a type the project's files only name. */
package com.amap.api.services.help;

public class b {
}
