// Stand-in for Fabric Loader's Mixin global properties: a plain map.
package standin;

import java.util.HashMap;
import java.util.Map;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

@SuppressWarnings("unchecked")
public class Properties implements IGlobalPropertyService {
    record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> map = new HashMap<>();

    public IPropertyKey resolveKey(String n) { return new Key(n); }
    public <T> T getProperty(IPropertyKey k) { return (T) map.get(k); }
    public void setProperty(IPropertyKey k, Object v) { map.put(k, v); }
    public <T> T getProperty(IPropertyKey k, T d) { return (T) map.getOrDefault(k, d); }
    public String getPropertyString(IPropertyKey k, String d) { return String.valueOf(map.getOrDefault(k, d)); }
}
