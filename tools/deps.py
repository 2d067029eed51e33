#!/usr/bin/env python3
"""Fetches the AndroidX / Compose libraries both apps are built on, and links the apps' resources.

Plain Maven cannot use these libraries as published (Kotlin multiplatform roots whose POMs say jar,
exact version ranges that clash), so this script resolves the tree itself: it asks Maven for each
POM (and Gradle .module file, to follow a multiplatform root to its Android/JVM variant), pins the
highest version of each artifact, repeats until stable, downloads the AARs and jars, and writes:
  local.deps:androidx-all   in the local Maven repository: every classes.jar and libs/*.jar of the
                            tree; local.deps:androidx-test: androidx.test;
  target/generated-sources/r  R.java of both apps and of every library package, one id space;
  target/res/<app>.ap_      the linked resources of each app, for Robolectric;
  target/robolectric/<app>/com/android/tools/test_config.properties.
Kotlin and kotlinx.coroutines are left to pom.xml. Run from the project root; it does nothing when
its inputs have not changed since the last run.
"""
import glob, hashlib, json, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOTS = [
    "androidx.compose.runtime:runtime:1.9.4",
    "androidx.compose.runtime:runtime-saveable:1.9.4",
    "androidx.compose.ui:ui:1.9.4",
    "androidx.compose.foundation:foundation:1.9.4",
    "androidx.compose.animation:animation:1.9.4",
    "androidx.compose.material3:material3:1.4.0",
    "androidx.navigation:navigation-compose:2.9.4",
    "androidx.activity:activity-compose:1.10.1",
    "androidx.lifecycle:lifecycle-runtime-compose:2.9.4",
    "androidx.lifecycle:lifecycle-viewmodel-compose:2.9.4",
    "androidx.core:core:1.16.0",
    "androidx.appcompat:appcompat:1.7.1",
    "androidx.profileinstaller:profileinstaller:1.4.1",
    "androidx.window:window:1.4.0",
    "io.coil-kt.coil3:coil-core:3.3.0",
    "io.coil-kt.coil3:coil-compose-core:3.3.0",
    "io.coil-kt.coil3:coil-network-core:3.3.0",
]
TEST_ROOTS = ["androidx.test:monitor:1.8.0", "androidx.test.espresso:espresso-idling-resource:3.7.0"]
# Left to pom.xml (plain Maven artifacts); their versions are printed so that pom.xml can match.
LEFT_TO_POM = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx")
APPS = {"gpad": ("001_unnamed", "com.welrobex.gpad"), "hub": ("002_unnamed", "com.welrobex")}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
T = "target"
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            parts.append((1, int(p), ""))
        else:
            parts.append((0, 0, p))
    return parts + [(1, -1, "")]  # a release sorts after its alpha/beta/rc


def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_fetch(items):
    """Downloads g:a:v:ext items into the local repository, without their dependencies."""
    items = [i for i in items if not os.path.exists(path(*i))]
    if not items:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{e}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v, e in items)
    os.makedirs(f"{T}/deps", exist_ok=True)
    with open(f"{T}/deps/fetch.xml", "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.deps</groupId><artifactId>fetch</artifactId><version>1</version>'
                f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(["mvn", "-q", "-B", "-f", f"{T}/deps/fetch.xml", "dependency:resolve"], check=True)


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def read_pom(g, a, v):
    root = ET.parse(path(g, a, v, "pom")).getroot()
    packaging = text(root, "packaging") or "jar"
    deps = []
    block = root.find(NS + "dependencies")
    for d in (block if block is not None else []):
        if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
            continue
        dv = (text(d, "version") or "").replace("${project.version}", v).replace("${version}", v)
        dv = dv.strip("[]").split(",")[0] if dv.startswith("[") else dv
        if dv:
            deps.append((text(d, "groupId"), text(d, "artifactId"), dv))
    gradle = "published-with-gradle-metadata" in open(path(g, a, v, "pom")).read()
    return packaging, deps, gradle


def variant_of(g, a, v):
    """A multiplatform root's Android (else JVM) variant, as g, a, v; None when it is no root."""
    mod = json.load(open(path(g, a, v, "module")))
    best = None
    for var in mod.get("variants", []):
        at = var.get("available-at")
        kind = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and kind in ("androidJvm", "jvm"):
            if best is None or kind == "androidJvm":
                best = (at["group"], at["module"], at["version"])
    return best


def resolve(roots):
    pinned, redirect, info = {}, {}, {}
    pending = [tuple(r.split(":")) for r in roots]
    while pending:
        for g, a, v in pending:
            if (g, a) not in pinned or vkey(v) > vkey(pinned[(g, a)]):
                pinned[(g, a)] = v
        todo = [(g, a, v) for (g, a), v in pinned.items() if (g, a, v) not in info]
        pending = []
        mvn_fetch([(g, a, v, "pom") for g, a, v in todo if not g.startswith(LEFT_TO_POM)])
        for g, a, v in todo:
            if g.startswith(LEFT_TO_POM):
                info[(g, a, v)] = ("jar", [], False)
                continue
            info[(g, a, v)] = read_pom(g, a, v)
        mvn_fetch([(g, a, v, "module") for g, a, v in todo if info[(g, a, v)][2]])
        for g, a, v in todo:
            packaging, deps, gradle = info[(g, a, v)]
            target = variant_of(g, a, v) if gradle else None
            if target and target[:2] != (g, a):
                redirect[(g, a, v)] = target
                pending.append(target)
            else:
                pending.extend(deps)
    out = {}
    for (g, a), v in pinned.items():
        # a root asked for at an old, single-platform version is its variant (a-android, a-jvm) too
        if (g, a, v) not in redirect and (g, a + "-android") not in pinned and (g, a + "-jvm") not in pinned:
            out[(g, a)] = (v, info[(g, a, v)][0])
    return out


def rewrite_res(src, dst):
    for f in glob.glob(src + "/**/*", recursive=True):
        if os.path.isdir(f):
            continue
        out = os.path.join(dst, os.path.relpath(f, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if f.endswith(".xml"):
            s = open(f, encoding="utf-8").read()
            s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', s)
            s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", s)
            s = re.sub(r'\s*android:lStar="[^"]*"', "", s)
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", s)
            open(out, "w", encoding="utf-8").write(s)
        else:
            shutil.copyfile(f, out)


def bundle(artifacts, jar, resdir):
    """Merges classes.jar and libs/*.jar into one jar; unpacks res; returns the R packages."""
    seen, packages = set(), []
    os.makedirs(os.path.dirname(jar), exist_ok=True)
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as out:
        def add(zf):
            for n in zf.namelist():
                # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                keep = n.startswith("META-INF/services/") or n.endswith(".kotlin_module")
                if n.endswith("/") or n in seen or n.startswith("META-INF/") and not keep:
                    continue
                seen.add(n)
                out.writestr(n, zf.read(n))
        for (g, a), (v, packaging) in sorted(artifacts.items()):
            if g.startswith(LEFT_TO_POM):
                continue
            f = path(g, a, v, "aar" if packaging == "aar" else "jar")
            if not os.path.exists(f):
                continue
            if packaging != "aar":
                add(zipfile.ZipFile(f))
                continue
            aar = zipfile.ZipFile(f)
            for n in aar.namelist():
                if n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                    tmp = f"{T}/deps/tmp.jar"
                    open(tmp, "wb").write(aar.read(n))
                    add(zipfile.ZipFile(tmp))
            pkg = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
            rtxt = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
            if rtxt.strip():
                packages.append((pkg, rtxt))
            if any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist()) and resdir:
                raw = f"{T}/deps/raw/{a}"
                shutil.rmtree(raw, ignore_errors=True)
                for n in aar.namelist():
                    if n.startswith("res/") and not n.endswith("/"):
                        aar.extract(n, raw)
                rewrite_res(raw + "/res", f"{resdir}/{a}")
    return packages


def install(jar, artifact):
    """Installs the jar into the local Maven repository as local.deps:<artifact>:1."""
    d = f"{M2}/local/deps/{artifact}/1"
    os.makedirs(d, exist_ok=True)
    for f in glob.glob(f"{d}/*"):
        os.remove(f)
    shutil.move(jar, f"{d}/{artifact}-1.jar")
    open(f"{d}/{artifact}-1.pom", "w").write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>local.deps</groupId>'
        f'<artifactId>{artifact}</artifactId><version>1</version></project>')


def fetch_libraries():
    libs, tests = resolve(ROOTS), resolve(TEST_ROOTS)
    mvn_fetch([(g, a, v, "aar" if p == "aar" else "jar") for (g, a), (v, p) in libs.items()
               if not g.startswith(LEFT_TO_POM)])
    mvn_fetch([(g, a, v, "aar" if p == "aar" else "jar") for (g, a), (v, p) in tests.items()
               if not g.startswith(LEFT_TO_POM) and (g, a) not in libs])
    shutil.rmtree(f"{T}/deps/res", ignore_errors=True)
    packages = bundle(libs, f"{T}/deps/androidx-all.jar", f"{T}/deps/res")
    install(f"{T}/deps/androidx-all.jar", "androidx-all")
    bundle({k: v for k, v in tests.items() if k not in libs}, f"{T}/deps/androidx-test.jar", None)
    install(f"{T}/deps/androidx-test.jar", "androidx-test")
    for (g, a), (v, p) in sorted(libs.items()):
        if g.startswith(LEFT_TO_POM):
            print(f"deps: pom.xml provides {g}:{a} (the libraries ask for {v})")
    json.dump(packages, open(f"{T}/deps/packages.json", "w"))


def r_fields(java):
    """Maps (type, name) to the field's declaration in an aapt R.java."""
    fields, kind, last = {}, None, None
    for line in java.splitlines():
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int(\[\])? (\w+)\s*=", line)
        if m and kind:
            last = (kind, m.group(2))
            fields[last] = line.strip()
        elif last and not fields[last].endswith(";"):
            fields[last] += "\n" + line.rstrip()
    return fields


def link():
    res = [f"{d}/src/main/res" for d, _ in APPS.values() if os.path.isdir(f"{d}/src/main/res")]
    res += sorted(glob.glob(f"{T}/deps/res/*"))
    packages = json.load(open(f"{T}/deps/packages.json"))
    gen = f"{T}/generated-sources/r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(f"{T}/res", exist_ok=True)
    for app, (part, pkg) in APPS.items():
        # Robolectric reads the app's components from the manifest inside the linked apk.
        manifest = f"{part}/src/main/AndroidManifest.xml"
        os.makedirs(f"{T}/res/{app}", exist_ok=True)
        cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-F", f"{T}/res/{app}.ap_", "-J", f"{T}/res/{app}"]
        for r in res:
            cmd += ["-S", r]
        if app == "hub":
            # The hub's asset gpad.apk (the G-Pad APK it shares) comes from its stand-in in stubs/.
            cmd += ["-A", "stubs/assets"]
        subprocess.run(cmd, check=True)
        src = glob.glob(f"{T}/res/{app}/**/R.java", recursive=True)[0]
        ids = re.findall(r"0x7f[0-9a-f]{6}", open(src).read())
        # Both links read the same resources, so they give the same ids: one id space.
        assert app == "gpad" or ids == gpad_ids, "the apps' links gave different resource ids"
        gpad_ids = ids
        os.makedirs(f"{gen}/{pkg.replace('.', '/')}", exist_ok=True)
        shutil.copyfile(src, f"{gen}/{pkg.replace('.', '/')}/R.java")
        cfg = f"{T}/robolectric/{app}/com/android/tools"
        os.makedirs(cfg, exist_ok=True)
        open(f"{cfg}/test_config.properties", "w").write(
            f"android_merged_manifest={os.path.abspath(part)}/src/main/AndroidManifest.xml\n"
            f"android_resource_apk={os.path.abspath(T)}/res/{app}.ap_\n"
            f"android_custom_package={pkg}\n")
    # Every library's R holds the names its R.txt lists, with the ids of the one link.
    fields = r_fields(open(f"{gen}/com/welrobex/R.java").read())
    for pkg, rtxt in packages:
        kinds = {}
        for line in rtxt.splitlines():
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                kinds.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
        body = "".join(f"  public static final class {k} {{\n" + "".join(f"    {x}\n" for x in v) + "  }\n"
                       for k, v in sorted(kinds.items()))
        os.makedirs(f"{gen}/{pkg.replace('.', '/')}", exist_ok=True)
        open(f"{gen}/{pkg.replace('.', '/')}/R.java", "w").write(
            f"/* Generated by tools/deps.py from {pkg}'s R.txt. */\npackage {pkg};\n\n"
            f"public final class R {{\n{body}}}\n")


def stamp(*parts):
    h = hashlib.sha256()
    for p in parts:
        for f in sorted(glob.glob(p, recursive=True)):
            if os.path.isfile(f):
                h.update(f.encode() + open(f, "rb").read())
    return h.hexdigest()


def main():
    os.makedirs(f"{T}/deps", exist_ok=True)
    lib_stamp = stamp("tools/deps.py")
    if not os.path.exists(f"{T}/deps/libs.stamp") or open(f"{T}/deps/libs.stamp").read() != lib_stamp:
        fetch_libraries()
        open(f"{T}/deps/libs.stamp", "w").write(lib_stamp)
    res_stamp = stamp("tools/deps.py", "*/src/main/res/**", "*/src/main/AndroidManifest.xml", "stubs/assets/**")
    if not os.path.exists(f"{T}/res/res.stamp") or open(f"{T}/res/res.stamp").read() != res_stamp:
        link()
        open(f"{T}/res/res.stamp", "w").write(res_stamp)


if __name__ == "__main__":
    os.chdir(os.path.dirname(os.path.abspath(__file__)) + "/..")
    sys.exit(main())
