#!/usr/bin/env python3
"""Run by exec-maven-plugin (generate-sources) from the project dir, after
maven-dependency-plugin copied every AAR to target/aars.
 1. unzip each AAR; unpack its classes.jar (+ libs/*.jar) into target/classes, so the
    classes are on Maven's compile and test class path;
 2. make the AARs' res/ readable by Debian's aapt v1 (API 29 framework): drop dirs
    qualified above v29, <id name=..> -> <item type="id">, inline aapt2 <macro>s,
    drop duplicate <attr>s inside a declare-styleable;
 3. aapt package: R.java for the app, the other R packages its files import and every library with resources (--extra-packages),
    and target/resources.ap_ (binary resources + manifest) for Robolectric;
 4. write target/test-classes/com/android/tools/test_config.properties for Robolectric."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
MAX_API = 29
APP_PACKAGE = sys.argv[1] if len(sys.argv) > 1 else 'biz.fenrerel.app'
if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    sys.exit('aapt or framework-res missing: apt-get install -y aapt android-framework-res')
EXCLUDED = sys.argv[2].split() if len(sys.argv) > 2 else []
# the sources that build: src/main/java less the excluded paths, linked into target/src-main
shutil.rmtree(f'{T}/src-main', ignore_errors=True)
for dirpath, _, files in os.walk('src/main/java'):
    for name in files:
        rel = os.path.relpath(os.path.join(dirpath, name), 'src/main/java')
        if not any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in EXCLUDED):
            os.makedirs(os.path.dirname(f'{T}/src-main/{rel}'), exist_ok=True)
            os.symlink(os.path.abspath(f'src/main/java/{rel}'), f'{T}/src-main/{rel}')
for d in (f'{T}/aar', f'{T}/generated-sources/r'):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(f'{T}/classes', exist_ok=True)
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)

shutil.rmtree(f'{T}/app-res', ignore_errors=True)
shutil.copytree('src/main/res', f'{T}/app-res')
if os.path.isdir(f'{T}/app-res/navigation'):   # aapt v1 has no 'navigation' type: NavInflater reads any XML
    os.makedirs(f'{T}/app-res/xml', exist_ok=True)
    for f in glob.glob(f'{T}/app-res/navigation/*'):
        shutil.move(f, f'{T}/app-res/xml/')
    os.rmdir(f'{T}/app-res/navigation')
pkgs, res_dirs = [], [f'{T}/app-res']
for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
    d = f'{T}/aar/' + os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for jar in [f'{d}/classes.jar'] + glob.glob(f'{d}/libs/*.jar'):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(f'{T}/classes', [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
    rtxt = f'{d}/R.txt'
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml', encoding='utf-8').read())
        pkgs.append(m.group(1))
        if os.path.isdir(f'{d}/res'):
            res_dirs.append(f'{d}/res')

FW = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK],
         capture_output=True, text=True).stdout))
ANY = 'reference|string|integer|boolean|color|float|dimension|fraction'
def new_android_attrs(text):
    """android:X attrs unknown to the API 29 framework: a styleable entry becomes a local attr
    android_X (same R field name, never set, so the library falls back to its pre-API-30 path);
    style items and XML attributes naming them are dropped."""
    unknown = lambda n: n not in FW
    text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>',
                  lambda m: f'<attr name="android_{m[1]}" format="{ANY}"/>' if unknown(m[1]) else m[0], text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: '' if unknown(m[1]) else m[0], text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*/>', lambda m: '' if unknown(m[1]) else m[0], text)
    return re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if unknown(m[1]) else m[0], text)

macros = {}
def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
        macros[name] = val.strip()
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.match(r'\s*<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"[^>]*/>\s*$', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)

for res in res_dirs:
    for sub in os.listdir(res):
        v = re.search(r'-v(\d+)$', sub)
        if v and int(v.group(1)) > MAX_API:
            shutil.rmtree(f'{res}/{sub}')
    for f in glob.glob(f'{res}/values*/*.xml'):
        s = open(f, encoding='utf-8').read()
        s2 = fix_values(s)
        if s2 != s:
            open(f, 'w', encoding='utf-8').write(s2)
for res in res_dirs:
    for f in glob.glob(f'{res}/*/*.xml'):
        s = s0 = open(f, encoding='utf-8').read()
        for _ in range(5):   # macros may name macros
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        s = s.replace('"@id/', '"@+id/')           # aapt v1 wants forward id refs declared
        s = s.replace('@navigation/', '@xml/')
        s = new_android_attrs(s)
        if s != s0:
            open(f, 'w', encoding='utf-8').write(s)

# manifest: add package= if only Gradle's namespace had it (aapt v1 needs it); drop API>29 attrs
man = new_android_attrs(open('src/main/AndroidManifest.xml', encoding='utf-8').read())
if not re.search(r'<manifest[^>]*\spackage=', man):
    man = man.replace('<manifest', f'<manifest package="{APP_PACKAGE}"', 1)
open(f'{T}/AndroidManifest.xml', 'w', encoding='utf-8').write(man)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', f'{T}/AndroidManifest.xml']
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-I', FRAMEWORK, '-J', f'{T}/generated-sources/r',
        '--extra-packages', ':'.join(pkgs + ['sibnik.com.kostyarooms', 'biz.fenrerel.fastcalendar', 'data']), '-F', f'{T}/resources.ap_']
subprocess.run(cmd, check=True)

root = os.getcwd()
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_merged_manifest={root}/{T}/AndroidManifest.xml\n'
            f'android_merged_resources={root}/{T}/app-res\n'
            f'android_merged_assets={root}/src/main/assets\n'
            f'android_resource_apk={root}/{T}/resources.ap_\n')
print(f'android-res: {len(pkgs)} library R packages, {len(macros)} macros inlined, apk {T}/resources.ap_')
