// Stand-in for a piece of the maker's content SDK (not rebuilt): the Baidu content listener it implements.
package unnamed;

import com.baidu.mobads.sdk.api.NativeCPUManager;

public interface CpuAdListener extends NativeCPUManager.CPUAdListener {
}
