/*
 * Lazily created singleton that holds one process-wide FaceAuthTask. Code in the package sets and
 * reads the task; outside callers can only ask whether one exists.
 */
package com.cyrotec.app.sdk.ocr;

public class FaceAuthManager {
    private static FaceAuthTask task;
   private volatile static FaceAuthManager instance;

   private  FaceAuthManager(){}

   public static FaceAuthManager getInstance(){
       if(instance == null){
           // The second null check under the lock stops two racing threads from both building an
           // instance.
           synchronized (FaceAuthManager.class){
               if(instance == null){
                   instance = new FaceAuthManager();
               }
           }
       }
       return instance;
   }
   static FaceAuthTask getTask(){
        return task;
   }

   static void setTask(FaceAuthTask task){
       FaceAuthManager.task = task;
   }

   public boolean hasTask(){
       return task != null;
   }

}
