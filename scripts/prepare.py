#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Unpacks the AAR libraries (their classes into target/classes, their res for aapt), fixes the few
library resource forms Debian's aapt rejects, runs aapt to build R and the resource package that
Robolectric loads, writes each library's R from its R.txt with the app's ids, and gathers the
sources to compile (src/main/java plus stubs/).
Usage: prepare.py BASEDIR
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aars, unpacked = os.path.join(target, 'aars'), os.path.join(target, 'aar')
classes, src = os.path.join(target, 'classes'), os.path.join(target, 'main-src')
res_apk_dir = os.path.join(target, 'res-out')
APP = 'com.solrovex.m3uplayeriptv'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack():
    dirs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(unpacked, name[:-4])
        dirs.append(out)
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        fix_res(os.path.join(out, 'res'))
    return dirs


def fix_res(res):
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
            elif folder.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def copy_sources():
    if os.path.isdir(src):
        shutil.rmtree(src)
    for root_name in ('src/main/java', 'stubs'):
        root = os.path.join(base, root_name)
        for d, _, files in os.walk(root):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), root)
                os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(src, rel))


def aapt(dirs):
    os.makedirs(res_apk_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(base, 'src/main/res')]
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    cmd += ['-J', src, '--output-text-symbols', res_apk_dir,
            '-F', os.path.join(res_apk_dir, 'resources.apk')]
    subprocess.run(cmd, check=True)


def library_r(dirs):
    ids = {}
    for line in open(os.path.join(res_apk_dir, 'R.txt')):
        parts = line.split(' ', 3)
        ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    packages = {}
    for d in dirs:
        manifest, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package == APP:
            continue
        names = packages.setdefault(package, set())
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                names.add((parts[1], parts[2]))
    for package, names in packages.items():
        types = {}
        for kind, name in sorted(names):
            types.setdefault(kind, []).append(name)
        out = ['package %s;' % package, 'public final class R {']
        for kind, members in types.items():
            out.append('  public static final class %s {' % kind)
            for name in members:
                java_type, value = ids[(kind, name)]
                out.append('    public static %s %s = %s;' % (java_type, name, value))
            out.append('  }')
        out.append('}')
        path = os.path.join(src, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(out) + '\n')


def test_config():
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(res_apk_dir, 'resources.apk'))
        f.write('android_custom_package=%s\n' % APP)


dirs = unpack()
copy_sources()
aapt(dirs)
library_r(dirs)
test_config()
