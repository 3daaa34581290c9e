#!/usr/bin/env python3
"""Recomputes the pom's exclusion list: the fixpoint of the first commit's files that don't compile,
grouped by what they miss. Usage, from the checkout: mvn -q generate-sources; python3 build/exclusions.py"""
import subprocess, re, os, sys, collections, glob, zipfile, io, tempfile
root=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
tmp=tempfile.mkdtemp(prefix='regen')
subprocess.run(['mvn','-q','-o','dependency:build-classpath','-Dmdep.outputFile='+tmp+'/cp.txt','-Dmdep.includeScope=test'],cwd=root,check=True)
aarclasses=tmp+'/aarclasses'  # the AARs' classes only, so that no stale class of the project's counts
for aar in glob.glob(root+'/target/aar/*.aar'):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name=='classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                zipfile.ZipFile(io.BytesIO(z.read(name))).extractall(aarclasses)
cp=open(tmp+'/cp.txt').read().strip()+':'+aarclasses
src=[]
for d in ['src/main/java','stubs','target/generated-sources/aapt']:
    for dp,dn,fn in os.walk(os.path.join(root,d)):
        src+= [os.path.join(dp,f) for f in fn if f.endswith('.java')]
GROUPS=[
 (4,'outside code (stand-ins in stubs/, issue 4)',r'^(com\.networkbench|com\.tencent\.(matrix|mars|wcdb|mmkv)|com\.sensorsdata|com\.baidu|com\.aliyun|com\.alipay|com\.handmark|com\.umeng)'),
 (5,'base utilities and bus: rxbus, log, stat, util, download (issue 5)',r'^com\.cyrotec\.app\.(rxbus|tools|log|stat|util|zpath|persistence|image|manager|lib|interfaces|apm|mass\.util|internet\.stag)\b'),
 (6,'network layer: internet.API, internet.api.*, fetchers.api (issue 6)',r'^com\.cyrotec\.app\.(internet|fetchers|mass\.pluginConnector|plugin\.common\.interfaces)\b'),
 (7,'app and plug-in bases: application, dynamicload, YmtPlugin*, router, permission, mass.* (issue 7)',r'^com\.cyrotec\.app\.(application|dynamicload|router|permission|mass\.(manager|interfaces|fragment)|mass|plugin\.common)$|^com\.cyrotec\.app\.(application|dynamicload|router|permission|mass\.manager|mass\.interfaces|mass\.fragment)\.'),
 (8,'plugin.common kit part 1: manager, util, adapter, ui, dao, fragment (issue 8)',r'^com\.cyrotec\.app\.plugin\.common\.(manager|util|adapter|ui|dao|fragment)\b'),
 (9,'plugin.common kit part 2: view, entity, api; mass.apiEntity (issue 9)',r'^com\.cyrotec\.app\.(plugin\.common\.(view|entity|apiEntity|api)|mass\.apiEntity)\b'),
 (10,'chat core: push.*, sdk.chat.core, sdk.chat.dao (issue 10)',r'^com\.cyrotec\.app\.(push|sdk\.chat\.core|sdk\.chat\.dao)\b'),
 (11,'chat SDK bases and missing chat classes (issue 11)',r'^com\.cyrotec\.app\.sdk\.chat\b'),
 (12,'the user plug-in\'s own missing classes: mass.user.api, apiEntity, pieces\' main classes (issue 12)',r'^com\.cyrotec\.app\.mass\.user\b'),
]
def cat(pkg):
    for n,label,rx in GROUPS:
        if re.search(rx,pkg): return n
    return 99
excl={}; rnd=0
while True:
    rnd+=1
    files=[f for f in src if f not in excl]
    open(tmp+'/srcs.txt','w').write('\n'.join(files))
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-proc:none','-encoding','UTF-8','-d',tmp+'/out','-cp',cp,'@'+tmp+'/srcs.txt'],capture_output=True,text=True)
    errs=collections.defaultdict(list)
    blocks=re.split(r'\n(?=/\S+\.java:\d+: error)', '\n'+r.stderr)
    for b in blocks:
        m=re.match(r'\s*(/\S+\.java):\d+: error: (.*)',b,re.S)
        if m: errs[m.group(1)].append(m.group(2))
    if not errs: break
    for f,es in errs.items():
        if rnd>1: excl[f]=100; continue
        pkgm=re.search(r'^package ([\w.]+);',open(f,encoding='utf-8').read(),re.M)
        own=pkgm.group(1) if pkgm else ''
        c=0
        for e in es:
            m=re.search(r'package ([\w.]+) does not exist',e)
            if m:
                pk=m.group(1)
                if '.' not in pk or pk.split('.')[0][:1].isupper():
                    imp=re.search(r'^import ([\w.]+)\.%s;'%pk.split('.')[0],open(f,encoding='utf-8').read(),re.M)
                    pk=imp.group(1) if imp else own
                c=max(c,cat(pk)); continue
            m=re.search(r'symbol:\s+class (\w+)',e)
            if m:
                imp=re.search(r'^import ([\w.]+)\.%s;'%m.group(1),open(f,encoding='utf-8').read(),re.M)
                c=max(c,cat(imp.group(1) if imp else own)); continue
        excl[f]=c if c else 101
labels={n:l for n,l,_ in GROUPS}; labels[99]='other missing outside classes'; labels[100]='uses project files above that do not compile yet'
labels[101]='calls members that their classes declare under another form (mended with the issue of the class)'
out=[]
for g in sorted(set(excl.values())):
    fs=sorted(os.path.relpath(f,root) for f,v in excl.items() if v==g)
    out.append('            <!-- %s: %d files -->'%(labels[g],len(fs)))
    if g==min(set(excl.values())) and len(out)==1: pass
    for f in fs:
        p=f[len('src/main/java/'):] if f.startswith('src/main/java/') else f
        out.append('            <exclude>%s</exclude>'%p.replace('$','?'))
pom=open(root+'/pom.xml').read()
a=pom.index('<!-- EXCLUDES-BEGIN -->'); b=pom.index('            <!-- EXCLUDES-END -->')
pom=pom[:a]+'<!-- EXCLUDES-BEGIN -->\n'+'\n'.join(out)+'\n'+pom[b:]
open(root+'/pom.xml','w').write(pom)
total=len([f for f in src if f.startswith(root+'/src/main/java')])
print('rounds',rnd,'excluded',len(excl),'of',total,'; groups',collections.Counter(excl.values()))
