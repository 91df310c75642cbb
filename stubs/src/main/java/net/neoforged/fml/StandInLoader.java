// Stand-in for the NeoForge loader's part: reads each mod's metadata, applies its mixin configs with the real
// Mixin, constructs its @Mod class, registers its client subscribers on the bus each names (the game bus unless
// MOD) and fires the client start events on the mod buses.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader {
    private static final Map<String, Path> MOD_ROOTS = new LinkedHashMap<>();

    private StandInLoader() {
    }

    /** Runs as the -javaagent: reads the metadata and applies the mixins before any game class loads. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException alreadyOpen) {
                    // the jar is open already
                }
            }
            Config metadata;
            try (InputStream in = url.openStream()) {
                metadata = new TomlParser().parse(in);
            }
            for (Config mod : metadata.<List<Config>>getOrElse("mods", List.of())) {
                String modId = mod.get("modId");
                ModList.get().mods.put(modId, new ModContainer(new ModContainer.ModInfo(mod.get("version"))));
                MOD_ROOTS.put(modId, Path.of(uri).getParent().getParent());
            }
            for (Config mixin : metadata.<List<Config>>getOrElse("mixins", List.of())) {
                Mixins.addConfiguration(mixin.get("config"));
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/mojang/"))) {
                    return null;
                }
                String className = name.replace('/', '.');
                return transformer.transformClassBytes(className, className, bytes);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Constructs the mods, registers their client subscribers, then fires client setup and model registration. */
    public static List<Object> start() throws Exception {
        List<Object> mods = new ArrayList<>();
        List<IEventBus> buses = new ArrayList<>();
        // The game bus is local to this call, unlike NeoForge.EVENT_BUS, which mods and the game
        // can reach as a static field.
        IEventBus gameBus = BusBuilder.builder().build();
        for (Map.Entry<String, Path> mod : MOD_ROOTS.entrySet()) {
            IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            buses.add(bus);
            try (Stream<Path> files = Files.walk(mod.getValue())) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(
                            a -> a.desc.startsWith("Lnet/neoforged/fml/common/"))) {
                        continue;
                    }
                    Class<?> type = Class.forName(node.name.replace('/', '.'));
                    Mod modAnnotation = type.getAnnotation(Mod.class);
                    if (modAnnotation != null && modAnnotation.value().equals(mod.getKey())) {
                        // Only a no-argument constructor is used here; NeoForge's loader also
                        // accepts mod constructors taking the mod's event bus, container or dist.
                        mods.add(type.getDeclaredConstructor().newInstance());
                    }
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    // The annotation's modid is ignored; a class is tied to the mod whose folder
                    // holds it, where NeoForge matches it against modid.
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : gameBus).register(type);
                    }
                }
            }
        }
        List<Runnable> work = new ArrayList<>();
        buses.forEach(bus -> bus.post(new FMLClientSetupEvent(work::add)));
        work.forEach(Runnable::run);
        Set<ModelResourceLocation> models = new LinkedHashSet<>();
        // Fired once at start here, whereas NeoForge fires it while models load on each resource
        // reload.
        buses.forEach(bus -> bus.post(new ModelEvent.RegisterAdditional(models)));
        BuiltInRegistries.ITEM.keySet().forEach(id -> models.add(ModelResourceLocation.inventory(id)));
        ModelManager modelManager = Minecraft.getInstance().getItemRenderer().getItemModelShaper().getModelManager();
        // Every listed id gets a model with no model file read; in Minecraft an id whose model
        // file is absent bakes to the missing model.
        models.forEach(modelManager::bake);
        return mods;
    }
}
