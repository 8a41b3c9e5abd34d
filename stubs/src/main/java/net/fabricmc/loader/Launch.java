// Stand-in for Fabric Loader and its Mixin service: loads the mod, then runs the game.
package net.fabricmc.loader;

import java.io.*;
import java.net.*;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launch extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final List<String> TRANSFORMED_PACKAGES = List.of("net.minecraft.", "com.mojang.", "net.fabricmc.fabric.", "com.norrovel.");
	private static IConsumer<Phase> phaseConsumer;
	private static ClassLoader gameLoader;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String[] args) throws Exception {
		load().loadClass("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static synchronized ClassLoader load() throws Exception {
		if (gameLoader != null) {
			return gameLoader;
		}
		// Only the mixins list and the main and client entrypoints are read from fabric.mod.json;
		// Fabric Loader also resolves dependencies and the other metadata.
		JsonObject mod = new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"), "UTF-8")).getAsJsonObject();
		MixinBootstrap.init();
		// The side is fixed to client and both entrypoint lists run in one process, whereas Fabric
		// Loader runs client entrypoints only on the client.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		phaseConsumer.accept(Phase.DEFAULT);
		IMixinTransformer transformer = ((Launch) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		gameLoader = new ClassLoader(Launch.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> type = findLoadedClass(name);
					byte[] bytes = type == null && TRANSFORMED_PACKAGES.stream().anyMatch(name::startsWith) ? classBytes(name) : null;
					if (bytes != null) {
						bytes = transformer.transformClassBytes(name, name, bytes);
						type = defineClass(name, bytes, 0, bytes.length);
					}
					return type != null ? type : super.loadClass(name, resolve);
				}
			}
		};
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Each entrypoint must be a plain class-name string; Fabric Loader also accepts objects
		// that name a language adapter, which would fail here.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(entrypoint)).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(entrypoint)).onInitializeClient();
		}
		return gameLoader;
	}

	private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
		return gameLoader.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
	}

	private static InputStream resource(String name) {
		return Launch.class.getClassLoader().getResourceAsStream(name);
	}

	private static byte[] classBytes(String name) {
		try (InputStream input = resource(name.replace('.', '/') + ".class")) {
			return input == null ? null : input.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		Launch.phaseConsumer = phaseConsumer;
	}

	@Override
	protected ILogger createLogger(String name) {
		return new LoggerAdapterConsole(name);
	}

	@Override
	public String getName() {
		return "Launch";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return resource(name);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return findClass(name, true);
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, gameLoader);
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, Launch.class.getClassLoader());
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException {
		return getClassNode(name, true);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		byte[] bytes = classBytes(name);
		if (bytes == null) {
			throw new ClassNotFoundException(name);
		}
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(properties.get(key), defaultValue);
	}

	private record Key(String name) implements IPropertyKey {
	}
}
